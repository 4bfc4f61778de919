// Stand-in for the OneSignal SDK v5 (not served by any registry), with only the members this app calls.
// No push service is contacted: it logs the app id and external id it is given and answers the
// permission request from the permission the app really holds.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.onesignal.notifications.INotificationManager;

public final class OneSignal {
    private static final String TAG = "OneSignal";

    private static Context appContext;

    private static final INotificationManager NOTIFICATIONS = (fallbackToSettings, continuation) -> {
        boolean granted;
        if (Build.VERSION.SDK_INT >= 33) {
            granted = appContext != null
                    && appContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            granted = true;
        }
        Log.i(TAG, "permission " + granted);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (continuation != null) {
                continuation.resume(granted);
            }
        });
    };

    private OneSignal() {
    }

    public static void initWithContext(Context context, String oneSignalAppId) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i(TAG, "init " + oneSignalAppId);
    }

    public static INotificationManager getNotifications() {
        return NOTIFICATIONS;
    }

    public static void login(String id) {
        Log.i(TAG, "login " + id);
    }
}

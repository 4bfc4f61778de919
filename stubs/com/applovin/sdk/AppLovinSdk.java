// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
// Nothing is contacted: initializeSdk just records that the SDK is initialized.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean initialized;

    private String mediationProvider;
    private String userIdentifier;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
        Log.i(TAG, "mediation provider " + provider);
    }

    public void setUserIdentifier(String userId) {
        userIdentifier = userId;
        Log.i(TAG, "user identifier " + userId);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        Log.i(TAG, "initialized");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}

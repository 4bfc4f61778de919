// Stand-in for the OneSignal SDK v5 (not served by any registry), with only the members this app calls.
package com.onesignal.notifications;

import com.onesignal.Continuation;

public interface INotificationManager {
    /** Completes the continuation with whether notifications may be posted. */
    void requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);
}

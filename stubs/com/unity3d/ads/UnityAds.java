// Stand-in for Unity Ads (not served by any registry), with only the members this app calls.
// No ads are fetched: it keeps the SDK state (initialized, which placements are loaded) and
// answers every call from that state, always through the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Ads always fill and no ad screen is ever shown, unlike the real SDK.
 */
public final class UnityAds {
    private static final String TAG = "UnityAds";

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY,
        INVALID_ARGUMENT,
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private static boolean initialized;
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            Log.i(TAG, "initialize failed: empty game id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT,
                            "Game id is empty");
                }
            });
            return;
        }
        initialized = true;
        // testMode is only logged here and changes nothing.
        Log.i(TAG, "initialize " + gameId + " testMode=" + testMode);
        postToMain(() -> {
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized) {
            Log.i(TAG, "load " + placementId + " failed: not initialized");
            postToMain(() -> {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED,
                            "Unity Ads is not initialized");
                }
            });
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            Log.i(TAG, "load failed: empty placement id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT,
                            "Placement id is empty");
                }
            });
            return;
        }
        // Every valid load succeeds, so NO_FILL and TIMEOUT are never reported.
        loadedPlacements.add(placementId);
        Log.i(TAG, "loaded " + placementId);
        postToMain(() -> {
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        show(activity, placementId, new UnityAdsShowOptions(), listener);
    }

    /**
     * activity and options are ignored.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        if (placementId == null || !loadedPlacements.remove(placementId)) {
            Log.i(TAG, "show " + placementId + " failed: not loaded");
            postToMain(() -> {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                            "placement not loaded");
                }
            });
            return;
        }
        Log.i(TAG, "show start " + placementId);
        postToMain(() -> {
            if (listener != null) {
                listener.onUnityAdsShowStart(placementId);
            }
        });
        // Completion is posted right after the start with COMPLETED, so SKIPPED never occurs and
        // no ad is displayed.
        postToMain(() -> {
            Log.i(TAG, "show complete " + placementId);
            if (listener != null) {
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    private static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

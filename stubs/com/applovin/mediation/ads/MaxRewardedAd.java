// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
// No network: an ad with a non-empty ad unit id loads, a shown ad is consumed; callbacks go
// through the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final String TAG = "AppLovinSdk";
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = new MaxAd(adUnitId);
    }

    /** One instance per ad unit id. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (ready) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.i(TAG, "rewarded load failed: invalid ad unit id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
            });
            return;
        }
        ready = true;
        Log.i(TAG, "rewarded loaded " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        if (!ready) {
            Log.i(TAG, "rewarded show failed: not ready " + adUnitId);
            postToMain(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
                }
            });
            return;
        }
        ready = false;
        Log.i(TAG, "rewarded shown " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward());
            }
        });
        postToMain(() -> {
            Log.i(TAG, "rewarded hidden " + adUnitId);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    private static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

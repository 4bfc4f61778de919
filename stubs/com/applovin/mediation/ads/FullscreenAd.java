// Stand-in for the AppLovin MAX SDK (not served by any registry): what its interstitial, rewarded and
// app-open ads share. No network: an ad with a non-empty ad unit id loads, a ready ad does not load
// again, a shown ad is consumed; callbacks go through the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    static final String TAG = "AppLovinSdk";

    private final String kind;
    private final String adUnitId;
    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
        this.ad = new MaxAd(adUnitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (ready) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.i(TAG, kind + " load failed: invalid ad unit id");
            post(() -> listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id")));
            return;
        }
        ready = true;
        Log.i(TAG, kind + " loaded " + adUnitId);
        post(() -> listener.onAdLoaded(ad));
    }

    void show() {
        if (!ready) {
            Log.i(TAG, kind + " show failed: not ready " + adUnitId);
            post(() -> listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready")));
            return;
        }
        ready = false;
        Log.i(TAG, kind + " shown " + adUnitId);
        post(() -> {
            listener.onAdDisplayed(ad);
            rewardUser();
        });
        post(() -> {
            Log.i(TAG, kind + " hidden " + adUnitId);
            listener.onAdHidden(ad);
        });
    }

    /** What the user gets between display and hide: nothing, but for a rewarded ad. */
    void rewardUser() {
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }
}

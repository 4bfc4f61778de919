// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
// No network: an ad with a non-empty ad unit id loads, a shown ad is consumed; callbacks go
// through the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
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
            Log.i(TAG, "app open load failed: invalid ad unit id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
            });
            return;
        }
        ready = true;
        Log.i(TAG, "app open loaded " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd(String placement) {
        if (!ready) {
            Log.i(TAG, "app open show failed: not ready " + adUnitId);
            postToMain(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
                }
            });
            return;
        }
        ready = false;
        Log.i(TAG, "app open shown " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        postToMain(() -> {
            Log.i(TAG, "app open hidden " + adUnitId);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    private static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
// No network: a non-empty ad unit id loads one ad (held until destroyed); callbacks go through
// the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAd loadedAd;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loadedAd != null) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.i(TAG, "native load failed: invalid ad unit id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
            });
            return;
        }
        MaxAd ad = new MaxAd(adUnitId);
        loadedAd = ad;
        Log.i(TAG, "native loaded " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        if (ad != null && ad == loadedAd) {
            loadedAd = null;
            Log.i(TAG, "native destroyed " + adUnitId);
        }
    }

    private static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
// No network: a banner with a non-empty ad unit id "loads" by showing a plain "Ad" label;
// callbacks go through the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private TextView label;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (label != null) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.i(TAG, "banner load failed: invalid ad unit id");
            postToMain(() -> {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
            });
            return;
        }
        label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Log.i(TAG, "banner loaded " + adUnitId);
        postToMain(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
        });
    }

    private static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

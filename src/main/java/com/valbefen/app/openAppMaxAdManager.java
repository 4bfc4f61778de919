/*
 * Shows an app-open ad from the MAX SDK when the app process comes to the foreground. The
 * constructor registers for process lifecycle events and starts the first load, and ON_START then
 * shows a ready ad or requests another load. Each display stores a future timestamp in shared
 * preferences, and load or display errors are passed to sendErrorToServer.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.Calendar;

public class openAppMaxAdManager implements LifecycleObserver, MaxAdListener {
    private final Context context;
    private final MaxAppOpenAd appOpenAd;

    public openAppMaxAdManager(Context context) {
        this.context = context;
        // If the process is already started, registering can deliver ON_START at once, before
        // appOpenAd is assigned; the null check in showAdIfReady covers that.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAd = new MaxAppOpenAd(adStatusFinder.adIdFinder_max(context,"openapp"), context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    void showAdIfReady() {
        // No ad is shown or loaded until the SDK reports it is initialized.
        if (appOpenAd == null
                || !AppLovinSdk.getInstance(context).isInitialized()) {
            return;
        }

        if (appOpenAd.isReady()) {
            appOpenAd.showAd(adStatusFinder.adIdFinder_max(context,"openapp"));
        } else {
            // Requesting a load here lets a later foreground event find an ad ready.
            appOpenAd.loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        SharedPreferences preferences = context.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        long currentTimeInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeInMillis);
        // With the default "10", a display at 12:00 stores the millis for 12:10; a stored
        // non-numeric value makes parseInt throw.
        calendar.add(Calendar.MINUTE, Integer.parseInt(preferences.getString("extra_bonus_frequency_openapp_ad","10")));
        editor.putLong("ads_time_extra_bonus_openapp", calendar.getTimeInMillis());
        editor.apply();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads after the ad is closed so the next start can show one.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        sendErrortoServer.sendErrorToServer("",error.getMessage(),"Load "+adUnitId,"MaxAds");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        sendErrortoServer.sendErrorToServer("",error.getMessage(),"Load "+ad.getAdUnitId(),"MaxAds");
        appOpenAd.loadAd();
    }
}

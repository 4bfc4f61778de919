/*
 * Shows one Unity Ads interstitial as soon as this activity starts. onCreate initializes the SDK
 * with the activity as its listener. On success, DisplayInterstitialAd requests a load, the load
 * listener shows the ad when it arrives, and the show listener only logs what happens. The
 * adUnitId field is shared by the load and show calls.
 */
package com.valbefen.app;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class ShowUnityInterstitialAd extends AppCompatActivity implements IUnityAdsInitializationListener {

    private String unityGameID = "YOUR_UNITY_GAME_ID"; // Set needed UnityGameID
    private Boolean testMode = false; // Set your TestMode
    private String adUnitId = "Interstitial_Android"; // Adjust your Ad Unit ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialization runs asynchronously, so loading waits for onInitializationComplete rather
        // than starting here.
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, this);
    }

    @Override
    public void onInitializationComplete() {
        DisplayInterstitialAd();
    }

    /**
     * On failure nothing further is attempted, so no ad is loaded or shown.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String msg) {
    }

    /**
     * The listener can refer to showListener, declared below, because the reference is read only
     * when the callback runs, after both fields are set.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // The ad is shown by adUnitId rather than placementId; they match because the load
            // used adUnitId.
            UnityAds.show(ShowUnityInterstitialAd.this, adUnitId, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    public void DisplayInterstitialAd(){
        UnityAds.load(adUnitId, loadListener);
    }
}

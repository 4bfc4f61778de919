/*
 * Shows a scratch card with a randomly chosen point value, keeps a cooldown between scratches, and
 * sends a claim only after a rewarded ad completes. onCreate picks the value from a bracketed list
 * in shared preferences or a built-in list, starts a user data refresh, sets up Unity Ads and,
 * when enabled, the AppLovin SDK, then starts a one-second timer that shows either the countdown
 * or the card. Scratching 5% reveals the card, which opens the win dialog. Claiming tries a MAX
 * rewarded ad and falls back to Unity Ads; a finished ad calls update_scratch_data, which sends at
 * most one claim request per screen instance.
 */
package com.valbefen.app;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class scratchcardscr extends AppCompatActivity implements MaxRewardedAdListener {
//*******************MAX ADS*********************************************
    private MaxNativeAdLoader maxNativeAdLoader;
    private MaxNativeAd maxNativeAd;

    private String max_reward_ads_id;
    private String max_banner_ads_id;
    private String max_native_ads_id;
    private String max_appopen_ads_id;
    private String max_inter_ads_id;

    private MaxInterstitialAd interstitialAd;

    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    MaterialCardView maxNativeContainer;
    private openAppMaxAdManager appOpenManager;

    //*******************MAX ADS ENDS************************************************

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;

    /**
     * Starts equal to testMode, so false, and becomes true once the Unity reward placement loads;
     * play_unity_ads then shows at once instead of loading first.
     */
    private Boolean  is_rewardloaded = testMode;

    String inter_placement_id = "Interstitial_Android";
    String reward_placement_id = "";


    /**
     * Set when an ad starts or rewards the user; update_scratch_data sends it as ad=1 or ad=0.
     */
    boolean is_ad_shown = false;
    /**
     * Guard so update_scratch_data sends its request only once, even if both a MAX reward and a
     * Unity completion arrive.
     */
    boolean is_data_updated = false;

    /**
     * Ad unit or placement id of the ad that played, sent as the adt parameter.
     */
    String  which_ad_shown = "";

    /**
     * Makes revealhandler schedule the reveal only once, although the percent listener fires on
     * every scratch move.
     */
    boolean is_revealed = false;

    TextView txt_balance_topbar,app_name_to_display_ontop;
    MaterialCardView top_bar_balance_card;

    LinearLayout scratch_2ndlayer;
    ShimmerFrameLayout shimmer_layout;
    LinearLayout scratch_time_left_layout,scratch_mock;
    TextView remaining_time_scratch;


    MaterialCardView noteaboutadcard;

    TextView textView_amount;

    Dialog dialog;

    TextView error_text_popup;
    int randPosition = 0;

    ScratchView scratchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scratchcardscr);

         app_name_to_display_ontop = findViewById(R.id.app_name_to_display_ontop);
         txt_balance_topbar = findViewById(R.id.txt_balance_topbar);
         top_bar_balance_card = findViewById(R.id.top_bar_balance_card);
         scratch_2ndlayer = findViewById(R.id.scratch_2ndlayer);
         shimmer_layout = findViewById(R.id.shimmer_layout);
         maxNativeContainer = findViewById(R.id.maxNativeContainer);

         noteaboutadcard = findViewById(R.id.noteaboutadcard);
         scratch_time_left_layout = findViewById(R.id.scratch_time_left_layout);
         remaining_time_scratch = findViewById(R.id.remaining_time_scratch);
         scratch_mock = findViewById(R.id.scratch_mock);
         textView_amount = findViewById(R.id.amount_points);



         // Started here and stopped by UserDataTask once the user data arrives.
         shimmer_layout.startShimmerAnimation();
         // Shows the cached name and balance at once, before the network refresh returns.
         set_details_from_shared_preferences();


        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // With no stored id, the string "NULL" is used and sent as the user id.
        String userID = pref.getString("userID", "NULL");

        // The default "NULL" is not empty, so with no stored list the else branch runs:
        // substring(1, 3) gives "UL", parseInt throws, and the catch block uses the built-in list.
        String scratchValuesString = pref.getString("bonus_settings_scratch_values", "NULL");

        try {
            // The built-in list has 40 entries: 10, 20, 30, 40 and 50 appear 7 times each and 60
            // to 100 once each, so each low value has a 7/40 chance and each high value 1/40.
            if (scratchValuesString == null || scratchValuesString.isEmpty()) {
                // Handle the case when the input string is null or empty.
                int[]scratchValues = {10,20,30,40,50,
                        60,70,80,90,100,
                        10,20,30,40,50,
                        10,20,30,40,50,
                        10,20,30,40,50,
                        10,20,30,40,50,
                        10,20,30,40,50,
                        10,20,30,40,50};

                randPosition = new Random().nextInt(scratchValues.length);
                textView_amount.setText(String.valueOf(scratchValues[randPosition]));
            } else{
                // Remove the brackets ("[" and "]") from the input string.
                String cleanedString = scratchValuesString.substring(1, scratchValuesString.length() - 1);

                // Split the cleaned string by commas to get individual integer values.
                String[] values = cleanedString.split(",");

                // Create an array to store the integer values.
                int[] scratchValues = new int[values.length];

                for (int i = 0; i < values.length; i++) {
                    // Parse each string value into an integer.
                    scratchValues[i] = Integer.parseInt(values[i]);
                }

                randPosition = new Random().nextInt(scratchValues.length);
                textView_amount.setText(String.valueOf(scratchValues[randPosition]));
               
            }
        }

        catch (NumberFormatException e) {
            // Same built-in list and odds as the empty-string case.
            int[]scratchValues = {10,20,30,40,50,
                    60,70,80,90,100,
                    10,20,30,40,50,
                    10,20,30,40,50,
                    10,20,30,40,50,
                    10,20,30,40,50,
                    10,20,30,40,50,
                    10,20,30,40,50};

            randPosition = new Random().nextInt(scratchValues.length);
            textView_amount.setText(String.valueOf(scratchValues[randPosition]));
            // Handle the case when the input string cannot be parsed as an integer.
            e.printStackTrace();
        }



        // The async result is stored in preferences and then shown through
        // set_details_from_shared_preferences.
        get_user_data_thread(userID);


        // *****************MAX INITIALISATION STARTS HERE ***********************************
         unityGameID = pref.getString("unity_game_id",unityGameID);
         // When these keys are absent, both placement ids default to the game id rather than to a
         // placement name.
         inter_placement_id = pref.getString("unity_inter_ads_id",unityGameID);
         reward_placement_id = pref.getString("unity_reward_ads_id",unityGameID);



         max_reward_ads_id = pref.getString("max_reward_ads_id","");
         max_banner_ads_id = pref.getString("max_banner_ads_id","");
         max_native_ads_id = pref.getString("max_native_ads_id","");
         max_appopen_ads_id = pref.getString("max_appopen_ads_id","");
         max_inter_ads_id = pref.getString("max_inter_ads_id","");



         // *****************MAX INITIALISATION ENDS HERE ***********************************

         scratchView = findViewById(R.id.scratch_view);
        scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                // The MAX rewarded ad begins loading only at reveal, so it may still be loading
                // when the user taps claim.
                if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
                    createRewardedAd();
                }
                Toast.makeText(getApplicationContext(), "Claim Reward Now", Toast.LENGTH_LONG).show();

                scratchView.reveal();
                showPopup(textView_amount.getText().toString().trim());
                // Method will be called when the scratch reveal is finished
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                // Method will be called each time as the user scratches the view
                if (percent >= 0.05) {
                    revealhandler();
                }

                if (percent >= 0.50) {
                    Log.d("Reveal Percentage", "onRevealPercentChangedListener: " + String.valueOf(percent));
                }
            }
        });


        // On success the reward placement is preloaded and is_rewardloaded is set; if
        // initialisation or loading fails, the flag stays false and play_unity_ads loads on
        // demand.
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementID) {
                        is_rewardloaded = true;
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementID, UnityAds.UnityAdsLoadError errorCode, String errorMessage) {

                    }
                });


            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {


            }
        });



            // The MAX SDK is set up only when the "all" flag is on; once it is ready, the native
            // ad may load and the app open ad cooldown is checked.
            if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");

                AppLovinSdk.getInstance(getApplicationContext()).setUserIdentifier(userID);

                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                        if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"native")) {
                            createMaxNativeAd();
                        }

                        calculate_time_last_opnappad();

                    }

                });
            }



        // Runs the countdown tick at once and then every second through the handler.
        startRepeatingTask();


    }




    /**
     * Compares extra_bonus_scratch_next_time with now. While it is in the future, the screen shows
     * HH:MM:SS and the mock card; otherwise it shows the real card and stops the timer. Example: a
     * diff of 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". Hours are not wrapped, so
     * 25 hours shows "25:00:00".
     */
    public void calculate_time_scratchtime(){
        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        long  scratch_next_time = pref.getLong("extra_bonus_scratch_next_time",0);

        // A missing key (0) is treated as now, so the diff is not positive and the card is
        // available.
        if(scratch_next_time == 0){
            scratch_next_time = System.currentTimeMillis();
        }


        Date currentDate = new Date();

        Date next_date =  new Date(scratch_next_time);


        long diff = next_date.getTime() - currentDate.getTime();

        if(diff > 0) {

            long diff_hours = TimeUnit.MILLISECONDS.toHours(diff);

            long diff_mins = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;

            long diff_secs = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;

            remaining_time_scratch.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d",diff_hours,diff_mins,diff_secs));

             noteaboutadcard.setVisibility(View.GONE);
             shimmer_layout.setVisibility(View.GONE);
             scratch_time_left_layout.setVisibility(View.VISIBLE);
             scratch_mock.setVisibility(View.VISIBLE);

        }

        else{
            remaining_time_scratch.setText("00:00:00");
            // Once the cooldown has passed the ticking stops; update_claim_time_scratch starts it
            // again.
            stopRepeatingTask();
            noteaboutadcard.setVisibility(View.VISIBLE);
            shimmer_layout.setVisibility(View.VISIBLE);
            scratch_time_left_layout.setVisibility(View.GONE);
            scratch_mock.setVisibility(View.GONE);
        }

    }

    /**
     * Same rule as the scratch countdown, but for ads_time_extra_bonus_openapp. The app open ad
     * manager is created only when that time has passed and the "openapp" flag is on; otherwise
     * appOpenManager stays null, which the native ad callback checks for.
     */
    public void calculate_time_last_opnappad() {
        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        long  next_ad_time = pref.getLong("ads_time_extra_bonus_openapp", 0);

        if(next_ad_time == 0){
            next_ad_time = System.currentTimeMillis();
        }

        Date currentDate = new Date();
        Date next_date = new Date(next_ad_time);

        long diff = next_date.getTime() - currentDate.getTime();



        if (diff > 0) {
        } else {
            // Initialize openAppMaxAdManager once the waiting time has passed
            if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "openapp")) {
                appOpenManager = new openAppMaxAdManager(this);
            }
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the runnable stops calling into a destroyed screen's views.
        stopRepeatingTask();
    }

    /**
     * Bound to the main looper, so each tick updates views on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            calculate_time_scratchtime();
            handler.postDelayed(this, 1000);
        }
    };
    void startRepeatingTask() {
        // The first tick runs on the caller's thread, which must be the main thread because it
        // touches views.
        runnable.run();
    }

    void stopRepeatingTask() {
        handler.removeCallbacks(runnable);
    }


    //GETTING USER DATA DETAILS
    public void get_user_data_thread(String userID){
        // The user id is appended to the query as given, with no encoding.
        String result_url = "https://api.rewards-sample.example/app-apis/user/get_view_homescrdata.php?i="+userID;
        new UserDataTask(scratchcardscr.this).execute(result_url);

    }



    /**
     * Defaults are "boraxcoin" for the name and "17" for the balance. Called from onCreate and
     * from UserDataTask after it stores fresh values.
     */
    final void set_details_from_shared_preferences(){

        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String app_name = pref.getString("app_name","boraxcoin");
        String balance_points = pref.getString("balance","17");


        app_name_to_display_ontop.setText(app_name);
        txt_balance_topbar.setText(balance_points);
        top_bar_balance_card.setVisibility(View.VISIBLE);

    }


    /**
     * Sets the next scratch time to now plus extra_bonus_frequency_scratch minutes, with a default
     * of "59"; for example "30" gives now + 30 min. A non-numeric stored value makes parseInt
     * throw. The timer is then restarted so the countdown appears.
     */
    public void update_claim_time_scratch(){
        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        long  currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.MINUTE, Integer.parseInt(pref.getString("extra_bonus_frequency_scratch","59")));
        long newTime = calendar.getTimeInMillis();
        editor.putLong("extra_bonus_scratch_next_time",newTime);
        editor.apply();

        startRepeatingTask();

    }

    // Scratch Code goes here



    public  void revealhandler(){
        // The reveal runs one second after the first 5% scratch; later calls do nothing because
        // is_revealed is already true.
        if(is_revealed == false) {
            is_revealed = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    scratchView.reveal();
                }
            }, 1000);
        }
    }

    /**
     * The dialog is non-cancelable and its cancel button is hidden, so back presses and outside
     * touches do not close it.
     */
    public void showPopup(String points) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.win_popup);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView win_text = dialog.findViewById(R.id.win_text);

        String add_points = "You won "+points+" points";

        win_text.setText(add_points);

        LottieAnimationView loading_lottie =  dialog.findViewById(R.id.loading_lottie);

        Button claim_reward_now = dialog.findViewById(R.id.button);
        Button button_cancel = dialog.findViewById(R.id.button_cancel);

        // Found in the activity's own layout rather than the dialog's; ad_failed makes it visible.
        error_text_popup = findViewById(R.id.error_text);
        button_cancel.setVisibility(View.GONE);

        // Hiding the button blocks a second tap, and the animation stays visible while an ad is
        // fetched.
        claim_reward_now.setOnClickListener(v -> {
            claim_reward_now.setVisibility(View.GONE);
            loading_lottie.setVisibility(View.VISIBLE);
            claim_reward(points);

        });

    }

    /**
     * rewardedAd is created in onRevealed under the same "all" flag, so it exists whenever this
     * branch is reached while that flag is unchanged.
     */
    private void claim_reward(String points) {
        if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
            if (rewardedAd.isReady()) {
                rewardedAd.showAd();
            }
            else{
                //if all fail
                play_unity_ads(points);
            }
        }
        else{
            //if all fail
            play_unity_ads(points);
        }

    }

    /**
     * Reports the error with the stored user id, shows the error text and closes the win dialog;
     * dialog is set only by showPopup.
     */
    public void ad_failed(String msg_Error,String ad_type,String msg_code_extra){
        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String userID = pref.getString("userID","NULL");

        sendErrortoServer.sendErrorToServer(userID,msg_Error,msg_code_extra,ad_type);
        error_text_popup.setVisibility(View.VISIBLE);
        dialog.cancel();
    }



    //UPDATE SCRATCH POINTS ON THE SERVER
    public void update_scratch_data(int coins){

        SharedPreferences pref = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String userID = pref.getString("userID","NULL");

        if(is_data_updated == false) {
            int isAdShown = (is_ad_shown) ? 1 : 0;
            String url = "https://api.rewards-sample.example/app-apis/mining/extra_bonus_scratch.php?";

            int extra_points = coins * 100 * 6;

            String params = "a=" + userID.trim() + "&ad=" + isAdShown + "&d=" +  extra_points + "&adt=" + which_ad_shown.trim();
            String hashedCode = "";
            try {
                hashedCode = uniCode.sha256_uniCode(params);
                url = "https://api.rewards-sample.example/app-apis/mining/extra_bonus_scratch.php?" + params + "&uniCode=" + hashedCode;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            new ClaimBonusTask(scratchcardscr.this,userID).execute(url);
            // Set right after starting the task, whatever its outcome, so a second ad callback
            // cannot claim again.
            is_data_updated = true;
        }
    }





    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Plays the navigation pop animation while the screen closes.
        overridePendingTransition(R.anim.nav_default_pop_enter_anim,R.anim.nav_default_pop_exit_anim);
        finish();
    }











    // *******MAX ADS CODE HERE *******************************************************




    private void createMaxNativeAd()
    {
            final FrameLayout nativeAdContainer = findViewById(R.id.max_native_ad_frame);

            createNativeAd(nativeAdContainer);

    }




    private void createNativeAd(FrameLayout max_native_ad_frame)
    {
        // A one-element array lets the anonymous listener replace the held ad, so the previous ad
        // is destroyed before the new one is kept.
        final MaxAd[] nativeAd = {null};
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adStatusFinder.adIdFinder_max(getApplicationContext(),"native"), this);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if ( nativeAd[0] != null )
                {
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = ad;

                // Add ad view to view.
                max_native_ad_frame.removeAllViews();
                max_native_ad_frame.addView(nativeAdView);
                maxNativeContainer.setVisibility(View.VISIBLE);

                // The app open ad is shown only after a native ad loads, and only if
                // calculate_time_last_opnappad created the manager.
                if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"openapp") && appOpenManager != null) {
                    appOpenManager.showAdIfReady();
                }
            }




            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                maxNativeContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {}
        });

        nativeAdLoader.loadAd();
    }







    /**
     * The activity is the listener, so load results arrive in onAdLoaded and onAdLoadFailed, and
     * the reward arrives in onUserRewarded.
     */
    void createRewardedAd()
    {
        rewardedAd = MaxRewardedAd.getInstance( adStatusFinder.adIdFinder_max(getApplicationContext(),"reward"), this );
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        retryAttempt = 0;
    }

    /**
     * Because loading starts at reveal, a failed load starts the Unity ad at once, without waiting
     * for the claim tap, and ad_failed also reports the error and closes the dialog.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        //if all fail
        play_unity_ads(textView_amount.getText().toString().trim());
        ad_failed(error.getMessage(),"MaxAds","Load "+adUnitId);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { //if all fail
        play_unity_ads(textView_amount.getText().toString().trim());
        ad_failed(error.getMessage(),"MaxAds","Load "+ad.getAdUnitId()); }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
    }

    /**
     * Records the ad unit, marks an ad as shown, and claims the amount shown on the card.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        which_ad_shown = ""+ad.getAdUnitId();
        is_ad_shown = true;
        update_scratch_data(Integer.parseInt(textView_amount.getText().toString().trim()));
    }



    // *******MAX ADS CODE ENDS HERE *******************************************************


    //****************UNITY ADS CODE HERE*********************************************
    public void play_unity_ads(String coins){

        // If the reward placement was preloaded it is shown directly; otherwise it is loaded and
        // then shown. Any completion state calls update_scratch_data with coins parsed as an int.
        if(is_rewardloaded == true){
            UnityAds.show(scratchcardscr.this, reward_placement_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementID, UnityAds.UnityAdsShowError errorCode, String errorMessage) {
                    ad_failed(errorMessage,"UnityAds","Show "+placementID);
                }

                @Override
                public void onUnityAdsShowStart(String placementID) {
                    // Set at show start, before completion, so the claim sent on completion
                    // reports ad=1 and this placement.
                    is_ad_shown = true;
                    which_ad_shown = placementID;
                }

                @Override
                public void onUnityAdsShowClick(String placementID) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementID, UnityAds.UnityAdsShowCompletionState state) {

                    update_scratch_data(Integer.parseInt(coins));
                }
            });
        }
        else {

            // Load failure and show failure both go to ad_failed; only a completed show sends the
            // claim.
            UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementID) {
                    UnityAds.show(scratchcardscr.this, reward_placement_id, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementID, UnityAds.UnityAdsShowError errorCode, String errorMessage) {
                            ad_failed(errorMessage,"UnityAds","Show "+placementID);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementID) {
                            is_ad_shown = true;
                            which_ad_shown = placementID;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementID) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementID, UnityAds.UnityAdsShowCompletionState state) {
                            update_scratch_data(Integer.parseInt(coins));
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementID, UnityAds.UnityAdsLoadError errorCode, String errorMessage) {
                    ad_failed(errorMessage,"UnityAds","Load "+placementID);
                }
            });
        }
    }

    //****************UNITY ADS CODE ENDS HERE*********************************************


}

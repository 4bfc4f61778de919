/*
 * Runs a screen where a user claims a timed hourly bonus by watching a rewarded ad and sees spin
 * and scratch countdowns. Next-claim times, ad ids, user id and balance live in the "boraxcoin"
 * shared preferences. A one-second main-thread tick recomputes the countdowns from those times,
 * while two static AsyncTask subclasses load user data and post the bonus claim, writing results
 * back to preferences. A claim tries an AppLovin MAX rewarded ad when MAX is enabled, else a Unity
 * Ads one, which is also the fallback on MAX failure; the reward calls update_data_hourly_bonus,
 * which is_data_updated guards against duplicate sends.
 */
package com.valbefen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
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

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own MAX rewarded-ad listener, so the onAd callbacks near the end belong to
 * the rewarded ad from createRewardedAd; the interstitial has a separate listener of its own.
 */
public class extra_tasks extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * The countdown labels here are rewritten every second by calculate_time_hourly_bonus;
     * error_text_popup is hidden after a usable data load and shown again by ad_failed.
     */
    TextView app_name_to_display_ontop,txt_balance_topbar,time_left_hourlybonus,remaining_time_spin,remaining_time_scratch,hourly_bonus_amount_display,error_text_popup;
    MaterialCardView top_bar_balance_card,maxNativeContainer;
    FrameLayout max_banner_ad_frame;
    /**
     * shimmer_layout, tasksLayout and loading_animation are package-visible so TasksShownRunnable
     * can end the loading state through a weak reference.
     */
    ShimmerFrameLayout shimmer_layout;
    LinearLayout tasksLayout;
    LottieAnimationView loading_animation;

    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    private MaxNativeAdLoader maxNativeAdLoader;
    private MaxNativeAd maxNativeAd;

    private String max_inter_ads_id;
    private String max_reward_ads_id;
    private String max_banner_ads_id;
    private String max_native_ads_id;
    private String max_appopen_ads_id;

    /**
     * Replaced in onCreate by the stored "unity_game_id" value; when that key is absent this
     * initial value is kept, and it also becomes the fallback for both placement ids.
     */
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    String inter_placement_id = "Interstitial_Android",reward_placement_id = "";
    /**
     * is_rewardloaded becomes true when the Unity rewarded placement finishes preloading, letting
     * a claim show it at once instead of loading first; testMode is passed to Unity
     * initialisation.
     */
    private Boolean testMode = false,is_rewardloaded = false;
    /**
     * is_data_updated is true while a bonus claim request is in flight, so a second reward
     * callback sends nothing; is_time_left, set each tick, decides whether the bonus button claims
     * or only toasts the remaining time.
     */
    boolean is_max_sdk_initialized = false,is_ad_shown = false,is_data_updated=false,is_time_left=true,is_spin_time_left=false,is_scratch_time_left=false;
    /**
     * intervalLeft holds the hourly countdown as HH:MM:SS for the toast, and its initial value is
     * overwritten by the first calculation in onCreate; which_ad_shown is sent as the adt
     * parameter of the claim.
     */
    String intervalLeft="00:00:01",which_ad_shown="";
    /**
     * A non-cancelable dialog created on each claim; it stays null until the first claim and is
     * closed by ad_failed or by a successful claim response.
     */
    Dialog dialog;


    /**
     * One tick of the countdown loop: it recalculates, then reposts itself one second later, so it
     * repeats until its callback is removed in onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            calculate_time_hourly_bonus();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Bound to the main looper so posted ticks run on the UI thread and may touch views; the
     * runnable above reads this field only when it runs, after construction.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_extra_tasks);

        app_name_to_display_ontop = findViewById(R.id.app_name_to_display_ontop);

        txt_balance_topbar = findViewById(R.id.txt_balance_topbar);
        top_bar_balance_card = findViewById(R.id.top_bar_balance_card);

        time_left_hourlybonus = findViewById(R.id.remaining_time_hourlybonus);
        remaining_time_scratch = findViewById(R.id.remaining_time_scratch);
        remaining_time_spin = findViewById(R.id.remaining_time_spin);
        hourly_bonus_amount_display = findViewById(R.id.hourly_bonus_amount);

        maxNativeContainer = findViewById(R.id.maxNativeContainer);
        max_banner_ad_frame = findViewById(R.id.max_banner_ad_frame);

        loading_animation = findViewById(R.id.loading_animation);
        tasksLayout = findViewById(R.id.tasks_layout);
        shimmer_layout = findViewById(R.id.shimmer_layout);

        error_text_popup = findViewById(R.id.error_text);

        // The shimmer keeps running until TasksShownRunnable stops it after user data has been
        // stored.
        shimmer_layout.startShimmerAnimation();

        // Runs once immediately so the labels and is_time_left are correct before the first tick;
        // it needs the views bound above, since it writes into them.
        calculate_time_hourly_bonus();
        set_details_from_shared_preferences();


        //get_shared_preferences

        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        // The "NULL" default is what goes into the request URL and the MAX user identifier when no
        // user id is stored.
        String userID=access_of_shared_preferences.getString("userID","NULL");

        // An absent bonus amount key leaves the label empty.
        hourly_bonus_amount_display.setText(access_of_shared_preferences.getString("bonus_settings_hourly_bonus",""));

        //check date status
        get_user_data_thread(userID);

        //unity_ads_id
        unityGameID = access_of_shared_preferences.getString("unity_game_id",unityGameID);
        // When a placement key is missing, the game id itself becomes the placement id.
        inter_placement_id = access_of_shared_preferences.getString("unity_inter_ads_id",unityGameID);
        reward_placement_id = access_of_shared_preferences.getString("unity_reward_ads_id",unityGameID);

        //max_ads_id
        max_reward_ads_id = access_of_shared_preferences.getString("max_reward_ads_id","");
        max_banner_ads_id = access_of_shared_preferences.getString("max_banner_ads_id","");
        max_native_ads_id = access_of_shared_preferences.getString("max_native_ads_id","");
        max_appopen_ads_id = access_of_shared_preferences.getString("max_appopen_ads_id","");
        max_inter_ads_id = access_of_shared_preferences.getString("max_inter_ads_id","");

        // Initialises Unity Ads and preloads the rewarded placement right away, so a later claim
        // can show it without waiting; a preload failure is ignored here, and a claim then loads
        // again in run_hourly_bonus_unity_ad.
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        is_rewardloaded=true;
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    }
                });
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });

        // The MAX SDK is started only when the "all" switch from adStatusFinder is on; the native
        // and banner units each have their own switch, checked after initialisation.
        if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")){

            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.getInstance( getApplicationContext() ).setUserIdentifier( userID );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    // Ads are requested only after initialisation completes; the interstitial
                    // timing check runs here, or straight away in the else branch when MAX is off.
                    is_max_sdk_initialized=true;
                    // AppLovin SDK is initialized, start loading ads
                    if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"native")){
                        createMaxNativeAd();
                    }
                    if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"banner")){
                        createBannerAd(max_banner_ad_frame);
                    }
                    calculate_time_last_interad();
                }
            } );
        }else{
            calculate_time_last_interad();
        }

        // Starts the one-second countdown loop; onDestroy must stop it, or it keeps reposting.
        startRepeatingTask();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the pending tick so the loop stops writing to the views of a destroyed screen.
        stopRepeatingTask();
    }

    void startRepeatingTask() {
        // Calls the tick directly rather than posting it; the tick itself schedules the next run
        // 1000 ms later.
        runnable.run();
    }

    void stopRepeatingTask() {
        handler.removeCallbacks(runnable);
    }


    /**
     * Decides on screen entry whether an interstitial is due: the stored next-show time is
     * compared with now, and an ad is created only when that time has passed and the "inter"
     * switch is on.
     */
    public void calculate_time_last_interad(){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        long next_ad_time=access_of_shared_preferences.getLong("ads_time_extra_bonus_inter",0);

        // No stored time means no show time was recorded yet; treating it as now gives a remaining
        // time of 0, which counts as due.
        if(next_ad_time==0){
            next_ad_time = System.currentTimeMillis();
        }

        Date date=new Date();

        Date date_interad=new Date(next_ad_time);

//        determines whether its time to show next ad or not.
        long  remaining_time_interad = date_interad.getTime() - date.getTime();

        // Example: a stored time 90000 ms ahead gives 90000 > 0, so no ad; a stored time in the
        // past gives a negative difference, and the ad is requested.
        boolean is_inter_time_left = remaining_time_interad > 0;
        if(!is_inter_time_left){
            if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"inter")){
                createInterstitialAd();
            }
        }
    }

    /**
     * Called when the interstitial closes; pushes the next allowed show time forward by the
     * configured number of minutes.
     */
    public void update_claim_time_inter_ad(){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = access_of_shared_preferences.edit();
        long current_time= System.currentTimeMillis();
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(current_time);
        // The frequency is stored as a string of minutes, default "20"; for example, a close at
        // 10:00 gives a next time of 10:20. A non-numeric value makes parseInt throw.
        time.add(Calendar.MINUTE, Integer.parseInt(access_of_shared_preferences.getString("extra_bonus_frequency_inter_ad","20")));
        editor.putLong("ads_time_extra_bonus_inter", time.getTimeInMillis());
        editor.apply();
    }

    /**
     * Turns three stored next-time values into countdown text and flags: the hourly bonus into
     * intervalLeft and is_time_left, spin and scratch straight into their labels.
     */
    public void calculate_time_hourly_bonus(){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        long hourly_bonus_time,spin_time,scratch_time;
        hourly_bonus_time= access_of_shared_preferences.getLong("extra_bonus_hourly_bonus_end_time",0);
        spin_time = access_of_shared_preferences.getLong("extra_bonus_spin_next_time",0);
        scratch_time = access_of_shared_preferences.getLong("extra_bonus_scratch_next_time",0);

        // An absent time (0) is replaced by now, so that countdown reads 00:00:00 and counts as
        // claimable.
        if(hourly_bonus_time==0){
            hourly_bonus_time = System.currentTimeMillis();
        }

        if(spin_time==0){
            spin_time = System.currentTimeMillis();
        }

        if(scratch_time==0){
            scratch_time = System.currentTimeMillis();
        }


        Date date=new Date();

        Date date_hourly=new Date(hourly_bonus_time);
        Date date_scratch=new Date(scratch_time);
        Date date_spin=new Date(spin_time);

        long  remaining_time_hourlybonus = date_hourly.getTime() - date.getTime();
        long  remaining_time_spin = date_spin.getTime() - date.getTime();
        long  remaining_time_scratch = date_scratch.getTime() - date.getTime();

        is_spin_time_left = remaining_time_spin > 0;
        is_scratch_time_left = remaining_time_scratch > 0;


        // Only a strictly positive remainder counts as time left; exactly 0 ms means claimable.
        is_time_left = remaining_time_hourlybonus > 0;
        if(is_time_left){
            // Example: 3725000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
            // seconds, shown as "01:02:05"; hours are not wrapped, so 30 hours left shows as
            // "30:00:00".
            long hours = TimeUnit.MILLISECONDS.toHours(remaining_time_hourlybonus);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining_time_hourlybonus) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining_time_hourlybonus) % 60;

            intervalLeft = String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds);
        }else{
            intervalLeft="00:00:00";
        }
        if(is_spin_time_left){
            long hours = TimeUnit.MILLISECONDS.toHours(remaining_time_spin);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining_time_spin) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining_time_spin) % 60;

            // this. selects the TextView field, because a local long of the same name holds the
            // remainder.
            this.remaining_time_spin.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds));
        }else{
            this.remaining_time_spin.setText("00:00:00");
        }

        if(is_scratch_time_left){
            long hours = TimeUnit.MILLISECONDS.toHours(remaining_time_scratch);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining_time_scratch) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining_time_scratch) % 60;

            this.remaining_time_scratch.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds));
        }else{
            this.remaining_time_scratch.setText("00:00:00");
        }

        // The hourly label is written last, after intervalLeft has been set in either branch.
        time_left_hourlybonus.setText(intervalLeft);
    }


    /**
     * Starts the background fetch of this user's home data; the result is handled in
     * dbprocess.onPostExecute on the main thread.
     */
    public void get_user_data_thread(String userID){

        String urlString="https://app.rewards-hub.example/app-apis/user/get_view_homescrdata.php?i=" + userID;
        new dbprocess(extra_tasks.this).execute(urlString);
    }

    /**
     * Static and holding only a weak reference, so a slow request does not keep a closed activity
     * alive; onPostExecute checks the activity before touching it.
     */
    @SuppressLint("StaticFieldLeak")
    static class dbprocess extends AsyncTask<String, Void, String> {

        final WeakReference<extra_tasks> activityReference;

        dbprocess(extra_tasks context) {
            activityReference = new WeakReference<>(context);
        }


        @Override
        protected String doInBackground(String... params) {
            // The returned string is compared below against fixed markers such as "offline" before
            // it is parsed as data.
            return new networkCall().makeServiceCall(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            // get a reference to the activity if it is still there
            extra_tasks activity = activityReference.get();
            // Returns early if the screen was collected or is closing, since the branches below
            // touch it or its preferences.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;


            // Transport and server error markers are checked before parsing; each one only shows a
            // toast and leaves the loading state on screen.
            if(result.equals("offline")){
                Toast.makeText(activityReference.get(),"Oops, You're offline!",Toast.LENGTH_SHORT).show();
            }else{
                if(result.equals("PHP file not found")){
                    Toast.makeText(activityReference.get(),"Some error occured! please try again!",Toast.LENGTH_SHORT).show();
                }else if(result.equals("PHP file does not readable")){
                    Toast.makeText(activityReference.get(),"Some error occured! please try again!",Toast.LENGTH_SHORT).show();
                }else{
                    if(result.equals("ERROR:103")){
                        Toast.makeText(activityReference.get(),"Please login again to continue!",Toast.LENGTH_SHORT).show();

                    }else{

                        // Hides a leftover ad error message once a usable response arrives.
                        activity.error_text_popup.setVisibility(View.GONE);

                        String delims = ";;";
                        // Records are separated by ";;"; split drops trailing empties, so "a;;"
                        // gives one token, while an empty response gives a single empty token and
                        // the error toast.
                        final String[] tokens = result.split(delims);
                        for (final String token : tokens) {
                            if(token.equals("")){
                                Toast.makeText(activityReference.get(),"Some error occurred. Please try again!",Toast.LENGTH_SHORT).show();
                            }else{
                                if(token.equals("mt15")){
                                    //MT Code 15
                                    Toast.makeText(activityReference.get(),"Please login again to continue!",Toast.LENGTH_SHORT).show();
                                }else{
                                    if(token.equals("Err")){
                                        Toast.makeText(activityReference.get(),"Some Error Occurred. Please try again!",Toast.LENGTH_SHORT).show();
                                    }else{

                                        if(token.equals("14")){
                                            //14: username or userID doesnot exist

                                        }else{
                                            if(!token.equals("1")){
                                                // Fields inside a record are separated by a single
                                                // ";": index 0 is not read, 1 is stored as
                                                // todays_date and 2 as balance. A record with fewer
                                                // than three fields makes the indexing throw.
                                                String[] strs = token.split(";");
                                                // Clears the claim guard so that a later reward can
                                                // send a claim again.
                                                activity.is_data_updated=false;


                                                SharedPreferences access_of_shared_preferences=activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = access_of_shared_preferences.edit();


                                                editor.putString("todays_date",strs[1]);
                                                editor.putString("balance",strs[2]);

                                                // The activity is checked again just before writing;
                                                // returning here also skips the preference write.
                                                if (activity.isFinishing() || activity.isDestroyed()) {
                                                    // activity is no longer valid, don't do anything!
                                                    return;
                                                }
                                                editor.apply();
                                                // apply updates the in-memory preferences at once,
                                                // so this read already sees the new balance.
                                                activity.set_details_from_shared_preferences();

                                                // Reveals the task list 50 ms later through
                                                // TasksShownRunnable, which re-reads the weak
                                                // reference in case the screen closed meanwhile; new
                                                // Handler() binds to the current looper, the main
                                                // one inside onPostExecute.
                                                Handler handler = new Handler();
                                                handler.postDelayed(new TasksShownRunnable(this), 50);

                                            }else{
                                                // A token of exactly "1" is treated as a failed
                                                // request here.
                                                Toast.makeText(activityReference.get(),"Could not process your request. Pls try again!",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Copies the app name and balance from preferences into the top bar, with the balance falling
     * back to "17" when none is stored; called in onCreate and again after user data is stored.
     */
    final void set_details_from_shared_preferences(){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        app_name_to_display_ontop.setText(access_of_shared_preferences.getString("app_name",""));

        //display_balance
        txt_balance_topbar.setText(access_of_shared_preferences.getString("balance","17"));

        top_bar_balance_card.setVisibility(View.VISIBLE);
    }


    /**
     * Opens the scratch-card screen on top of this one with the pop enter and exit animations; the
     * spin screen below is opened the same way.
     */
    public void goto_scratch_scr(View view) {
            startActivity(new Intent(getApplicationContext(), scratchcardscr.class));
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
    }

    public void goto_spin_scr(View view) {
            startActivity(new Intent(getApplicationContext(), spinwheelscr.class));
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
    }

    /**
     * Claim entry point: while the countdown runs, it only toasts the remaining time from the last
     * tick; otherwise it starts a rewarded ad and shows a blocking dialog that ad_failed or a
     * successful claim closes.
     */
    public void hourlybonusbutton(View view) {

        if (is_time_left) {
            Toast.makeText(this, "Oops! - " + intervalLeft + " time left to claim", Toast.LENGTH_SHORT).show();
        } else {

            // MAX is tried first when enabled; its load or display failure falls back to Unity in
            // the listener methods near the end.
            if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "all")) {
                createRewardedAd();
            } else {
                run_hourly_bonus_unity_ad();
            }

            //display dialog
            dialog = new Dialog(extra_tasks.this);
            dialog.setContentView(R.layout.dialog_starting_hourlybonus);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Not cancelable, so the user cannot dismiss it while the ad and the claim are
            // pending.
            dialog.setCancelable(false);
            dialog.show();
        }


    }

    /**
     * Shows the Unity rewarded placement, using the preloaded ad if there is one, otherwise
     * loading it and showing it from the load callback; a completed show leads to
     * update_data_hourly_bonus.
     */
    private void run_hourly_bonus_unity_ad() {

        if (is_rewardloaded) {
            // this show uses the loaded ad up; the next claim loads one again
            is_rewardloaded = false;
            UnityAds.show(this, reward_placement_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    ad_failed(message, "UnityAds", "Show " + placementId);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    // Recorded so that the claim reports ad=1 and this placement id as adt.
                    is_ad_shown = true;
                    which_ad_shown = placementId;
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // The completion state is not checked; any show that reaches completion sends
                    // the claim.
                    update_data_hourly_bonus();
                }

            });
        } else {
            // No preloaded ad: load now and show from the load callback, so the dialog stays up
            // while the load runs.
            UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show(extra_tasks.this, reward_placement_id, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            ad_failed(message, "UnityAds", "Show " + placementId);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            is_ad_shown = true;
                            which_ad_shown = placementId;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            update_data_hourly_bonus();

                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // A load failure reports the error and closes the dialog through ad_failed; no
                    // claim is sent.
                    ad_failed(message, "UnityAds", "Load " + placementId);
                }
            });
        }
    }


    /**
     * Shared failure path used by the ad listeners and by dbprocess2: it reports to the server
     * through sendErrortoServer and leaves the screen ready for another claim.
     */
    public void ad_failed(String adError, String adNetwork, String adId){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        String userID=access_of_shared_preferences.getString("userID","NULL");

        sendErrortoServer.sendErrorToServer(userID,"Hourly Bonus AD Failed " + adError, adId,adNetwork);
        // nothing was credited, so the next claim sends its update again
        is_data_updated = false;

        error_text_popup.setVisibility(View.VISIBLE);
        // the dialog only exists once the hourly bonus button was pressed
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Sends the bonus claim once per reward: the guard is set right after the request starts and
     * is cleared by dbprocess2 on success or by ad_failed on failure, so repeated reward callbacks
     * in between send nothing.
     */
    public void update_data_hourly_bonus() {

        SharedPreferences access_of_shared_preferences = this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        String userID = access_of_shared_preferences.getString("userID", "NULL");

        if (!is_data_updated) {
            // ad is 1 only if a show-start or reward callback has set is_ad_shown, otherwise 0.
            int ad_watched=0;
            if(is_ad_shown){
                ad_watched=1;
            }
            String urlServer="https://app.rewards-hub.example/app-apis/mining/bonusupdateapi.php?";
            // Example: user "u7" with an ad shown on placement "p" gives "a=u7&ad=1&adt=p", which
            // is then hashed.
            String urlParameters="a=" + userID.trim()
                    + "&ad=" + ad_watched
                    + "&adt=" + which_ad_shown.trim();
            String urlString=urlServer;

            try {
                // The hash covers exactly the parameter string built above and is appended as
                // uniCode; the endpoint and parameters are joined only after hashing succeeds, so
                // on NoSuchAlgorithmException the bare endpoint is requested.
                String uniCodeHash=uniCode.sha256_uniCode(urlParameters);
                urlParameters+="&uniCode=" + uniCodeHash;
                urlString=urlServer + urlParameters;
            }catch(NoSuchAlgorithmException e){
                e.printStackTrace();
            }

            new dbprocess2(extra_tasks.this,userID).execute(urlString);
            // Set after execute returns; execute only queues the background work, so the response
            // is handled later on the main thread.
            is_data_updated=true;
        }
    }

    /**
     * Posts the bonus claim and applies its response; static with a weak reference, like
     * dbprocess.
     */
    @SuppressLint("StaticFieldLeak")
    static class dbprocess2 extends AsyncTask<String, Void, String> {
        final WeakReference<extra_tasks> activityReference;
        String userID;
        dbprocess2(extra_tasks context, String userID) {
            activityReference = new WeakReference<>(context);
            this.userID = userID;
        }

        @Override
        protected String doInBackground(String... params) {
            return new networkCall().makeServiceCall(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            // get a reference to the activity if it is still there
            extra_tasks activity = activityReference.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

                // Error markers, empty tokens and "Err" go through ad_failed, which closes the
                // dialog and clears the claim guard so the user can retry; ERROR:103 and mt15 only
                // show a toast.
                if (result.equals("offline")) {
                    activity.ad_failed("Ad Not Shown","UnityAd","");
                } else {
                    if (result.equals("PHP file not found")) {
                        activity.ad_failed("Ad Not Shown","UnityAd","");
                    } else if (result.equals("PHP file does not readable")) {
                        activity.ad_failed("Ad Not Shown","UnityAd","");
                    } else {
                        if (result.equals("ERROR:103")) {
                            Toast.makeText(activityReference.get(), "Please login again to continue!", Toast.LENGTH_SHORT).show();

                        } else {
                            String delims = ";;";
                            final String[] tokens = result.split(delims);
                            for (final String token : tokens) {
                                if (token.equals("")) {
                                    activity.ad_failed("Ad Not Shown","UnityAd","");
                                } else {
                                    if (token.equals("mt15")) {
                                        //MT Code 15
                                        Toast.makeText(activityReference.get(), "Please login again to continue!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (token.equals("Err")) {
                                            activity.ad_failed("Ad Not Shown","UnityAd","");
                                        } else {

                                            if (token.equals("14")) {
                                                //14: username or userID doesnot exist

                                            } else {
                                                if (!token.equals("1")) {
                                                    // Same record layout as in dbprocess, plus index 3,
                                                    // a message shown as a toast once the claim
                                                    // succeeds; this record needs at least four fields.
                                                    String[] strs = token.split(";");
                                                    SharedPreferences access_of_shared_preferences = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = access_of_shared_preferences.edit();

                                                    editor.putString("todays_date", strs[1]);
                                                    editor.putString("balance", strs[2]);

                                                    if (activity.isFinishing() || activity.isDestroyed()) {
                                                        // activity is no longer valid, don't do anything!
                                                        return;
                                                    }
                                                    editor.apply();
                                                    // Starts the next hourly countdown from now; the
                                                    // next tick reads this end time and turns the button
                                                    // back to toast-only mode.
                                                    activity.update_claim_time_hourly_bonus();
                                                    // Re-arms the guard for the next claim.
                                                    activity.is_data_updated=false;
                                                    Toast.makeText(activityReference.get(), strs[3], Toast.LENGTH_SHORT).show();
                                                    activity.dialog.cancel();

                                                    //Update_balance on top bar;
                                                    activity.txt_balance_topbar.setText(strs[2]);

                                                } else {
                                                    // A token of "1" counts as a failed claim.
                                                    activity.ad_failed("Ad Not Shown","MaxAds","");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sets the hourly bonus end time to now plus the configured minutes, default "59"; for
     * example, a claim at 14:00 gives 14:59, which calculate_time_hourly_bonus then counts down
     * to.
     */
    public void update_claim_time_hourly_bonus(){
        SharedPreferences access_of_shared_preferences=this.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = access_of_shared_preferences.edit();
        long current_time= System.currentTimeMillis();
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(current_time);
        time.add(Calendar.MINUTE, Integer.parseInt(access_of_shared_preferences.getString("bonus_settings_hourly_bonus_frequency","59")));
        editor.putLong("extra_bonus_hourly_bonus_end_time", time.getTimeInMillis());
        editor.apply();


    }

    /**
     * The default back handling runs first, then home_area is started and this screen is finished,
     * so back from here leads to home_area.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), home_area.class));
        finish();
    }


    /*NATIVE ADS*/


    private void createMaxNativeAd(){
        // The native frame is looked up by id here because it has no field of its own.
        FrameLayout frameLayout=findViewById(R.id.max_native_ad_frame);
        createNativeAd(frameLayout);
    }

    /**
     * Loads one native ad into the given frame; the listener replaces the frame's content with
     * each loaded ad view and shows the surrounding card.
     */
    private void createNativeAd(final FrameLayout frameLayout){
        // A one-element array lets the anonymous listener replace the remembered ad, since
        // captured locals must be effectively final.
        final MaxAd[] ad = {null};

        MaxNativeAdLoader  maxNativeAdLoader= new MaxNativeAdLoader( adStatusFinder.adIdFinder_max(getApplicationContext(),"native"), this );
        maxNativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd)
            {
                // Cleanup any pre-existing native ad.
                if ( ad[0] != null )
                {
                    maxNativeAdLoader.destroy( ad[0] );
                }

                // Save ad for cleanup.
                ad[0] = maxAd;

                // Clears any earlier ad view before adding the new one, so the frame holds one ad
                // at a time.
                frameLayout.removeAllViews();
                // Add ad view to view.
                frameLayout.addView( nativeAdView );
                maxNativeContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error){
                // On failure the whole card is hidden rather than left empty.
                maxNativeContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                // Optional click callback
            }
        } );

        // Load the ad!
        maxNativeAdLoader.loadAd();

    }

    /**
     * Adds a banner at the bottom of the given frame, full width and banner_height tall, then
     * loads it; its listener reacts to no event.
     */
    private void createBannerAd(FrameLayout banner_ad_frame) {


        MaxAdView adView = new MaxAdView(adStatusFinder.adIdFinder_max(getApplicationContext(),"banner"), this);

        MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        };

        adView.setListener(maxAdViewAdListener);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
        adView.setBackgroundColor(Color.WHITE);

        banner_ad_frame.addView(adView);
        adView.loadAd();
    }

    /**
     * Creates the entry interstitial and shows it as soon as it loads; closing it stores the next
     * allowed time, and a load or display failure goes through ad_failed, which also shows the
     * error text.
     */
    void createInterstitialAd(){
        interstitialAd = new MaxInterstitialAd( adStatusFinder.adIdFinder_max(getApplicationContext(),"inter"), this );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // isReady is checked before showing.
                if(interstitialAd.isReady())
                    interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                update_claim_time_inter_ad();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String ad_id, MaxError error) {
                ad_failed(error.getMessage(),"MaxAds","Load " + ad_id);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                ad_failed(error.getMessage(),"MaxAds","Load " + ad.getAdUnitId());
            }
        });
        interstitialAd.loadAd();
    }


    /**
     * Requests the MAX rewarded ad for a claim, with this activity as listener; showing happens in
     * onAdLoaded below.
     */
    void createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance( adStatusFinder.adIdFinder_max(getApplicationContext(),"reward"), this );
        rewardedAd.setListener( this );

        rewardedAd.loadAd();
    }

    /**
     * Shows the rewarded ad as soon as it loads, so the ad follows the claim dialog directly.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {

        if(rewardedAd.isReady())
            rewardedAd.showAd();

        retryAttempt = 0;
    }

    /**
     * On a MAX load failure the claim continues with Unity, and the failure is reported through
     * ad_failed.
     */
    @Override
    public void onAdLoadFailed(final String ad_id, final MaxError error) {
        run_hourly_bonus_unity_ad();
        ad_failed(error.getMessage(),"MaxAds","Load " + ad_id);
    }

    /**
     * A display failure takes the same Unity fallback and report as a load failure.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        run_hourly_bonus_unity_ad();
        ad_failed(error.getMessage(),"MaxAds","Load " + ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {}

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {}

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {}

    /**
     * Grants the claim: records the MAX ad unit id as adt and marks an ad as shown before sending;
     * appending "" turns a null id into "null".
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward maxReward) {
        which_ad_shown = ad.getAdUnitId()+"";
        is_ad_shown = true;
        update_data_hourly_bonus();
    }

}

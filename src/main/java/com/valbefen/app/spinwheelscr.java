/*
 * Runs a spin-wheel bonus screen whose wheel image and prize list come from the "boraxcoin"
 * SharedPreferences. A handler on the main looper re-runs calculate_time_spintime every second,
 * which keeps the arrow locked until the stored next-spin time has passed. start_spin_now picks a
 * random index, and startSpin turns the wheel until it reaches that index's stop angle. showPopup
 * then offers the prize at the same index. Claiming shows a rewarded ad from AppLovin MAX when
 * enabled and ready, otherwise from Unity Ads. The reward callback calls update_spin_data, which
 * sends one claim through ClaimTask; on success ClaimTask stores the next spin time and refreshes
 * user data.
 */
package com.valbefen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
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

public class spinwheelscr extends AppCompatActivity implements MaxRewardedAdListener {

    ImageView wheel, arrow;
    TextView app_name_to_display_ontop, txt_balance_topbar, remaining_time_spin, error_text_popup;
    MaterialCardView top_bar_balance_card, maxNativeContainer, noteaboutadcard;
    LinearLayout spin_time_left_layout, show_clickonspin_layout;

    /**
     * Current wheel angle in degrees, applied to the wheel view on every animation tick.
     */
    int rotation = 0;
    /**
     * Degrees added per animation tick.
     */
    int rotationSpeed = 5;

    /**
     * Matched by index with winPoints. 720 is two full turns, and each later entry is 60 degrees
     * (360 / 6) further on.
     */
    int[] stopPosition = {720, 780, 840, 900, 960, 1020};
    /**
     * Default prizes, overwritten in onCreate from the saved list when it parses.
     */
    int[] winPoints = {50, 10, 20, 100, 90, 70};

    /**
     * Index shared by the spin stop angle, the popup text and the MAX reward amount.
     */
    int randPosition = 0;
    /**
     * Set by showPopup and null until the first popup; ClaimTask and ad_failed cancel it.
     */
    Dialog dialog;

    private MaxNativeAdLoader maxNativeAdLoader;
    private MaxNativeAd maxNativeAd;

    /**
     * Replaced in onCreate by the saved unity_game_id when present; it is also the fallback for
     * both Unity placement ids.
     */
    private String unityGameID = "YOUR_UNITY_GAME_ID";

    private Boolean testMode = false;
    /**
     * Starts equal to testMode, so false. It turns true when the Unity rewarded placement loads
     * and is cleared by each show in play_unity_ads.
     */
    private Boolean is_rewardloaded = testMode;

    /**
     * Bound to the main looper, so the countdown ticks run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    String inter_placement_id = "Interstitial_Android";
    String reward_placement_id = "";


    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    private String max_inter_ads_id, max_banner_ads_id, max_native_ads_id, max_reward_ads_id, max_appopen_ads_id;
    /**
     * Stays null unless calculate_time_last_opnappad finds the open-app cooldown over.
     */
    private openAppMaxAdManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinwheelscr);

        wheel = findViewById(R.id.wheel);
        arrow = findViewById(R.id.arrow);
        app_name_to_display_ontop = findViewById(R.id.app_name_to_display_ontop);
        txt_balance_topbar = findViewById(R.id.txt_balance_topbar);
        top_bar_balance_card = findViewById(R.id.top_bar_balance_card);
        error_text_popup = findViewById(R.id.error_text);
        maxNativeContainer = findViewById(R.id.maxNativeContainer);

        remaining_time_spin = findViewById(R.id.remaining_time_spin);
        spin_time_left_layout = findViewById(R.id.spin_time_left_layout);
        show_clickonspin_layout = findViewById(R.id.show_clickonspin_layout);
        noteaboutadcard = findViewById(R.id.noteaboutadcard);

        // Shows the saved app name and balance at once, before the user-data request answers.
        set_details_from_shared_preferences();

        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // A missing id gives the literal text "NULL", which is still sent on to the server.
        String userId = sharedPreferences.getString("userID", "NULL");
        String image_url = sharedPreferences.getString("bonus_settings_spin_image", "NULL");
        String values_str = sharedPreferences.getString("bonus_settings_spin_values", "NULL");

        get_user_data_thread(userId);
        Picasso.get().load(image_url).into(wheel);

        // Example: "[50,10,20,100,90,70]" loses its brackets, splits into six parts and fills
        // winPoints in order. A part with a space, such as " 10", makes parseInt throw; entries
        // parsed before it stay replaced. The default "NULL" becomes "UL", fails to parse and
        // keeps the built-in prizes.
        if (values_str != null && !values_str.isEmpty()) {
            try {
                // Remove the square brackets and split the string
                String[] values = values_str.substring(1, values_str.length() - 1).split(",");
                // Parse each value and store it in the array
                for (int i = 0; i < values.length; i++) {
                    winPoints[i] = Integer.parseInt(values[i]);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        // Sets the arrow and layouts right away; startRepeatingTask then keeps them updated every
        // second.
        calculate_time_spintime();
        startRepeatingTask();

        unityGameID = sharedPreferences.getString("unity_game_id", unityGameID);

        // Both placement ids fall back to the game id when not saved.
        inter_placement_id = sharedPreferences.getString("unity_inter_ads_id", unityGameID);

        reward_placement_id = sharedPreferences.getString("unity_reward_ads_id", unityGameID);

        max_reward_ads_id = sharedPreferences.getString("max_reward_ads_id", "");

        max_banner_ads_id = sharedPreferences.getString("max_banner_ads_id", "");

        max_native_ads_id = sharedPreferences.getString("max_native_ads_id", "");

        max_appopen_ads_id = sharedPreferences.getString("max_appopen_ads_id", "");

        max_inter_ads_id = sharedPreferences.getString("max_inter_ads_id", "");

        // Once initialized, the rewarded placement is preloaded so play_unity_ads can show it
        // without waiting.
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        is_rewardloaded = true;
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


        // MAX is initialized only when adStatusFinder allows "all"; with MAX off, claim_reward
        // goes straight to Unity.
        if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "all")) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");

            AppLovinSdk.getInstance(this.getApplicationContext()).setUserIdentifier(userId);

            // createMaxNativeAd runs before calculate_time_last_opnappad, but the native ad
            // arrives in a later callback. That callback shows the open-app ad only if
            // appOpenManager has been created by then.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

                    if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "native")) {
                        createMaxNativeAd();
                    }

                    calculate_time_last_opnappad();
                }
            });
        }

    }

    @SuppressLint("DefaultLocale")
    public void calculate_time_spintime() {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // An absolute time in epoch milliseconds written by update_claim_time_spin.
        long nextTime = sharedPreferences.getLong("extra_bonus_spin_next_time", 0);

        // Zero means no time is stored; treating it as now makes the difference 0, so the spin is
        // offered.
        if (nextTime == 0) {
            nextTime = System.currentTimeMillis();
        }

        // Get the current date and time
        Date currentDate = new Date();

        // Convert the stored time to a Date object
        Date nextDate = new Date(nextTime);

        // Calculate the difference in milliseconds
        long diffInMillis = nextDate.getTime() - currentDate.getTime();

        // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as "01:02:05".
        if (diffInMillis > 0) {
            // Convert the difference to hours, minutes, and seconds
            long hours = TimeUnit.MILLISECONDS.toHours(diffInMillis);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis) % 60;

            // Display the difference in hours, minutes, and seconds
            remaining_time_spin.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds));
            // Locks the arrow while the countdown is running; the next tick unlocks it once the
            // time has passed.
            arrow.setClickable(false);
            noteaboutadcard.setVisibility(View.GONE);
            show_clickonspin_layout.setVisibility(View.GONE);
            spin_time_left_layout.setVisibility(View.VISIBLE);
        } else {
            // Unlocks spinning and hides the countdown in favour of the click-to-spin prompt.
            arrow.setClickable(true);
            remaining_time_spin.setText("00:00:00");
            stopRepeatingTask();
            noteaboutadcard.setVisibility(View.VISIBLE);
            show_clickonspin_layout.setVisibility(View.VISIBLE);
            spin_time_left_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Set once a claim request is sent and cleared by ClaimTask when it answers. Between the two,
     * any further reward callback sends nothing.
     */
    boolean is_data_updated = false;

    /**
     * Uses the same stored-time check as the spin countdown, but with the open-app ad key. It only
     * creates the manager when the time has passed or none is stored; the waiting branch does
     * nothing.
     */
    public void calculate_time_last_opnappad() {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        long nextTime = sharedPreferences.getLong("ads_time_extra_bonus_openapp", 0);

        if (nextTime == 0) {
            nextTime = System.currentTimeMillis();
        }

        // Get the current date and time
        Date currentDate = new Date();

        // Convert the stored time to a Date object
        Date nextDate = new Date(nextTime);

        // Calculate the difference in milliseconds
        long diffInMillis = nextDate.getTime() - currentDate.getTime();

        if (diffInMillis > 0) {
        } else {
            if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "openapp")) {
                appOpenManager = new openAppMaxAdManager(spinwheelscr.this);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRepeatingTask();
    }

    /**
     * Each run updates the countdown and then posts itself again one second later.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            calculate_time_spintime();
            handler.postDelayed(this, 1000);
        }
    };

    void startRepeatingTask() {
        // The first tick runs at once on the calling thread, and later ticks run through handler.
        runnable.run();
    }

    void stopRepeatingTask() {
        // Removes any pending tick; onDestroy calls this so no tick runs after the screen is gone.
        handler.removeCallbacks(runnable);
    }

    public void get_user_data_thread(String userId) {
        // The user id is appended to the query as parameter i, exactly as stored.
        String url = "https://app.rewardwheel.example/app-apis/user/get_view_homescrdata.php?" + "i=" + userId;
        new UserDataTask(this).execute(url);
    }


    final void set_details_from_shared_preferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);

        // Defaults apply when the app name or balance has never been saved.
        String app_name = sharedPreferences.getString("app_name", "Rewardwheel");
        String user_balance = sharedPreferences.getString("balance", "17");

        app_name_to_display_ontop.setText(app_name);
        txt_balance_topbar.setText(user_balance);
        top_bar_balance_card.setVisibility(View.VISIBLE);
    }

    public void start_spin_now(View view) {
        arrow.setClickable(false);
        // A uniform random index from 0 to winPoints.length - 1, fixed for this spin.
        randPosition = new Random().nextInt(winPoints.length);
        startSpin();
    }

    /**
     * Each tick posts the next one after 1 ms on the current thread's looper. Example with
     * randPosition 2: rotation rises by 5 until it reaches 400, then by 2 until it reaches 840.
     * The popup then opens one second later with winPoints[2].
     */
    public void startSpin() {
        // Runs on every tick, so the MAX rewarded ad is requested again throughout the spin.
        createRewardedAd();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wheel.setRotation(rotation);

                if (rotation >= 300) {
                    rotationSpeed = 5;
                }

                if (rotation >= 400) {
                    rotationSpeed = 2;
                }

                if (rotation >= 500) {
                    rotationSpeed = 2;
                }

                rotation += rotationSpeed;

                // Reaching or passing the target angle ends the recursion. The wheel keeps the
                // last angle it was given.
                if (rotation >= stopPosition[randPosition]) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopup(String.valueOf(winPoints[randPosition]));
                        }
                    }, 1000);
                } else {
                    startSpin();
                }
            }
        }, 1);
    }

    public void showPopup(String points) {

        // The popup cannot be dismissed with back or an outside tap; only its two buttons close
        // it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.win_popup);
        dialog.setCancelable(false);

        dialog.show();
        // Layout, background and gravity are set after show, on the dialog's window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView win_text = dialog.findViewById(R.id.win_text);

        win_text.setText("You won " + points + " points");

        LottieAnimationView loadingView = dialog.findViewById(R.id.loading_lottie);

        Button take_it_btn = dialog.findViewById(R.id.button);
        Button stop_btn = dialog.findViewById(R.id.button_cancel);


        // Hiding both buttons leaves only the loading animation, so this popup cannot start the
        // claim twice.
        take_it_btn.setOnClickListener(view -> {

            take_it_btn.setVisibility(View.GONE);
            stop_btn.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);

            claim_reward(points);
        });

        // Resets the spin state so the next spin starts from 0 at speed 5. No claim time is
        // stored, so the next countdown tick unlocks the arrow again.
        stop_btn.setOnClickListener(view -> {
            take_it_btn.setVisibility(View.GONE);
            dialog.cancel();

            rotation = 0;
            rotationSpeed = 5;
            randPosition = 0;
        });
    }

    /**
     * The reward reaches the server only through an ad callback: onUserRewarded for MAX, or
     * onUnityAdsShowComplete for Unity.
     */
    private void claim_reward(String points) {

        // Runs a countdown tick, which re-reads extra_bonus_spin_next_time and reposts itself.
        startRepeatingTask();

        if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "all")) {
            // rewardedAd was created by startSpin, which always runs before this popup appears.
            if (rewardedAd.isReady()) {
                rewardedAd.showAd();
                return;
            } else {
                play_unity_ads(points);
            }
        } else {
            play_unity_ads(points);
        }

    }

    /**
     * Reports the failure through sendErrortoServer with the saved user id, then shows the error
     * text.
     */
    public void ad_failed(String error, String source, String placementid) {
        SharedPreferences sh = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String user_id = sh.getString("userID", "NULL");
        String err_title = "Spin Wheel AD Failed " + error;
        sendErrortoServer.sendErrorToServer(user_id, err_title, placementid, source);

        error_text_popup.setVisibility(View.VISIBLE);
        // The rewarded ad may fail while the wheel is still spinning, before any popup exists
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void update_spin_data(int adjustedReward) {
        SharedPreferences sh = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String user_id = sh.getString("userID", "NULL");

        // Sent as 1 or 0 in the ad parameter.
        int is_ad_shown_int = is_ad_shown ? 1 : 0;

        if (!is_data_updated) {
            // Example: a reward of 50 sends d=30000 (50 × 100 × 6); ids and the ad name are
            // trimmed before joining.
            String change_string = "a=" + user_id.trim() + "&ad=" + is_ad_shown_int + "&d=" + (adjustedReward * 100 * 6) + "&adt=" + which_ad_shown.trim();
            String url = "https://app.rewardwheel.example/app-apis/mining/extra_bonus_spins.php?";

            try {
                // Generate the uniCode
                String uniCodeHash = uniCode.sha256_uniCode(change_string);

                // Append the uniCode to the URL
                url = url + change_string + "&uniCode=" + uniCodeHash;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            // If hashing throws, the URL goes out without the uniCode parameter.
            new ClaimTask(this, user_id).execute(url);

            // Blocks further sends until ClaimTask clears the flag.
            is_data_updated = true;
        }
    }

    public void update_claim_time_spin() {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);

        // The interval is read in minutes, 59 by default. Claiming at 10:00 stores 10:59. A
        // non-numeric saved value makes parseInt throw here, inside ClaimTask.onPostExecute.
        calendar.add(Calendar.MINUTE, Integer.parseInt(sharedPreferences.getString("extra_bonus_frequency_spin", "59")));

        long nextTimeMillis = calendar.getTimeInMillis();

        editor.putLong("extra_bonus_spin_next_time", nextTimeMillis);
        editor.apply();
    }

    /**
     * Set by the MAX reward or the Unity show start, and read by update_spin_data.
     */
    boolean is_ad_shown = false;
    String which_ad_shown = "";

    // MAX REWARDED AD

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Only reset here.
        retryAttempt = 0;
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
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A MAX load failure switches this claim to Unity with the prize at the current index.
        play_unity_ads(String.valueOf(winPoints[randPosition]));

        ad_failed(error.getMessage(), "MaxAds", "Load " + adUnitId);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A MAX display failure falls back to Unity in the same way as a load failure.
        play_unity_ads(String.valueOf(winPoints[randPosition]));


        ad_failed(error.getMessage(), "MaxAds", "Load " + ad.getAdUnitId());
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The ad unit id is reported as the ad type.
        which_ad_shown = "" + ad.getAdUnitId();
        is_ad_shown = true;

        // Uses the same index the popup showed, so the claimed amount matches the displayed prize.
        update_spin_data(winPoints[randPosition]);
    }

    /**
     * points is the popup's text form of the prize and is parsed back to an int on completion.
     */
    public void play_unity_ads(String points) {
        // Using the current settings to show the ad
        if (is_rewardloaded) {
            // this show uses the loaded ad up; the next claim loads one again
            is_rewardloaded = false;
            // Unity reports its placement id to onUnityAdsShowStart, which records it in
            // which_ad_shown.
            UnityAds.show(spinwheelscr.this, reward_placement_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error,
                                                  String message) {
                    ad_failed(message, "UnityAds", "Show " + placementId);
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    is_ad_shown = true;
                    which_ad_shown = s;
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // Reward data is sent on every completion state, skipped views included.
                    update_spin_data(Integer.parseInt(points));
                }
            });
        } else {
            // With no preloaded ad, this loads the placement and shows it as soon as it arrives.
            UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show(spinwheelscr.this, reward_placement_id, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error,
                                                          String message) {
                            ad_failed(message, "UnityAds", "Show " + placementId);

                        }

                        @Override
                        public void onUnityAdsShowStart(String s) {
                            is_ad_shown = true;
                            which_ad_shown = s;
                        }

                        @Override
                        public void onUnityAdsShowClick(String s) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            update_spin_data(Integer.parseInt(points));
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // A load failure reports the error, shows the error text and closes the popup.
                    ad_failed(message, "UnityAds", "Load " + placementId);
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the pop transition after super.onBackPressed, then finishes the screen.
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    private void createMaxNativeAd() {
        FrameLayout nativeAdContainer = findViewById(R.id.max_native_ad_frame);

        createNativeAd(nativeAdContainer);
    }

    private void createNativeAd(final FrameLayout nativeAdContainer) {
        // A one-slot array lets the listener replace the last loaded ad, which is destroyed before
        // a new one is kept.
        final MaxAd[] nativeAd = {null};
        // The ad unit id comes from adStatusFinder for "native", and the loader lives only inside
        // this listener.
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adStatusFinder.adIdFinder_max(getApplicationContext(), "native"), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (nativeAd[0] != null) {
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
                maxNativeContainer.setVisibility(View.VISIBLE);


                // The manager is only created once the open-app ad cooldown has passed
                if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "openapp") && appOpenManager != null) {
                    appOpenManager.showAdIfReady();
                }

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // On failure the card is hidden and no retry is made.
                maxNativeContainer.setVisibility(View.GONE);

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        nativeAdLoader.loadAd();
    }

    void createRewardedAd() {
        // Gets the MAX rewarded instance for the "reward" ad unit, sets this screen as its
        // listener and starts a load.
        rewardedAd = MaxRewardedAd.getInstance(adStatusFinder.adIdFinder_max(getApplicationContext(), "reward"), this);
        rewardedAd.setListener(this);

        // Load the ad
        rewardedAd.loadAd();
    }

}

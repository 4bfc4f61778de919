/*
 * Runs the user's main screen as five panels (news, home, refer, settings, profile) inside one
 * activity, switched by a bottom navigation bar that toggles their visibility. Nearly every shown
 * value comes from one SharedPreferences file. dbprocess fetches the user's JSON from the server
 * and writes it there, and set_details_from_shared_preferences copies it into the views. A
 * one-second main-thread loop redraws the countdown to the stored session end time. Starting a
 * session shows a blocking dialog, tries a Unity or AppLovin MAX ad, and after ten seconds calls
 * start_mining_api, whose successful dbprocess3 reply triggers a refetch.
 */
package com.valbefen.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Implements MaxRewardedAdListener itself, so the rewardedAd made in createRewardedAd reports
 * load, display and reward events to the overrides below; onUserRewarded is the one that can start
 * the session before the ten-second timer does.
 */
public class home_area extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * The five top-level panels; each goto_*_fn method makes exactly one of them VISIBLE and the
     * other four GONE.
     */
    LinearLayout main_news_layout, main_home_layout, main_refer_layout, main_settings_layout, main_profile_layout;

    /**
     * start_mining_card_btn and active_session_card are kept mutually exclusive: one is VISIBLE
     * while the other is GONE, chosen from the stored session status or switched directly when a
     * session is started.
     */
    MaterialCardView start_mining_card_btn, top_bar_balance_card, active_session_card;
    /**
     * Starting-session dialog, created anew on each tap in start_mining_card_click and null before
     * the first tap; onAdLoadFailed checks whether it is showing to decide if a failed MAX load
     * should fall back to a Unity ad.
     */
    Dialog dialog;
    // mining session area
    LinearLayout mining_info_area;
    LottieAnimationView mining_info_loading_anim;
    // work refer area
    LinearLayout working_refer_layout;
    LottieAnimationView loading_anim_refer_layout;
    // bottom navigation
    BottomNavigationView bottomNavigationView;
    /**
     * App ID passed to OneSignal.initWithContext in onCreate; unlike the Unity IDs below it is not
     * replaced from preferences.
     */
    String onesignalAppID = "YOUR_ONESIGNAL_APP_ID";
    // UNITY ADS
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed as the test-mode flag to UnityAds.initialize in onCreate.
     */
    private Boolean testMode = false;
    /**
     * Default Unity placement names; onCreate overwrites both with the stored unity_inter_ads_id
     * and unity_reward_ads_id values when those keys exist.
     */
    String inter_placement_id = "Interstitial_Android";
    String reward_placement_id = "Rewarded_Android";
    /**
     * Set true when a Unity ad starts showing or a MAX reward is granted, and sent as ad=1 or ad=0
     * in both server calls; only dbprocess2 resets it, and only after the server answers "1".
     */
    boolean is_mining_ad_shown = false;
    /**
     * Set true by any successful Unity rewarded load and never cleared in this class, so once one
     * rewarded load has finished the show logic keeps picking the rewarded placement; until then
     * it picks the interstitial placement.
     */
    boolean is_unityrewardloaded = false;
    // MAX ADS AREA
    private MaxRewardedAd rewardedAd;
    /**
     * Created only by calculate_time_last_opnappad when the stored open-app time has passed;
     * createNativeAd checks it for null before asking it to show an ad.
     */
    private openAppMaxAdManager appOpenManager;
    /**
     * Frames that each receive one banner from createBannerAd: home, refer and news.
     */
    FrameLayout max_banner_ad_frame,max_referbanner_ad_frame,max_news_banner_ad_frame;
    /**
     * Cards wrapping the three native ad frames; each is made VISIBLE when its ad loads and GONE
     * when its load fails.
     */
    MaterialCardView nativeAdlayoutCard,referNativeAdLayout,newsNativeAdLayout;

    private AppLovinAd loadedAd;
    // homescreen area

    ShimmerFrameLayout shimmer_layout;
    /**
     * Home-panel labels filled by set_details_from_shared_preferences, except
     * mining_interval_left, which the once-a-second timer rewrites.
     */
    TextView app_name_to_display_ontop ,txt_balance_topbar,mining_speed_label_home,mining_interval_left;
    // refer screen section
    TextView refer_layout_dynamic_text,refer_layout_total_refer_label,refer_layout_active_refer_label,refer_layout_offline_refer_label,refer_layout_refercode_lbl;
    // settings layout section
    TextView home_settings_contract_address,home_settings_layout_labl_name,home_settings_layout_labl_email;
    // profile layout
    TextView profile_label_name,profile_label_email,profile_label_refercode,profile_label_contractaddress,profile_label_user_kyc_status;
    // mining session timer
    boolean is_time_left = true;
    /**
     * Last formatted HH:MM:SS countdown, recomputed on every timer tick.
     */
    String intervalLeft = "00:00:00";// by default
    /**
     * Ad identifier sent as adt in both server calls: the Unity placement ID after a Unity show,
     * or the MAX ad unit ID after a reward; dbprocess2 resets it to empty together with
     * is_mining_ad_shown.
     */
    String which_ad_shown = "";
    /**
     * Guard so one tap sends at most one start request; cleared at the start of
     * start_mining_card_click and set by start_mining_api.
     */
    boolean is_mining_start_sent = false;

    // social buttons
    String social_link_telegram, social_link_instagram, social_link_twitter, social_link_youtube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_area);
        // one-signal service
        OneSignal.initWithContext(this, onesignalAppID);
        // The permission result is read into a local and otherwise ignored, so the screen behaves
        // the same whether or not the user accepts notifications.
        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            boolean accepted = r.isSuccess();
        }));
        // All view lookups happen here, after setContentView, because later methods and callbacks
        // use these fields directly without null checks.
        main_news_layout = findViewById(R.id.main_news_layout);
        main_home_layout = findViewById(R.id.main_home_layout);
        main_refer_layout = findViewById(R.id.main_refer_layout);
        main_settings_layout = findViewById(R.id.main_settings_layout);
        main_profile_layout = findViewById(R.id.main_profile_layout);
        start_mining_card_btn = findViewById(R.id.start_mining_card);
        active_session_card = findViewById(R.id.active_mining_card);
        top_bar_balance_card = findViewById(R.id.top_bar_balance_card);
        mining_info_area = findViewById(R.id.mining_session_layout);
        mining_info_loading_anim = findViewById(R.id.anim_loading_mining_session_layout);
        working_refer_layout = findViewById(R.id.working_refer_layout);
        loading_anim_refer_layout = findViewById(R.id.anim_loading_refer_screen_layout);
        app_name_to_display_ontop = findViewById(R.id.app_name_to_display_ontop);
        txt_balance_topbar = findViewById(R.id.txt_balance_topbar);
        mining_speed_label_home = findViewById(R.id.mining_speed_label_home);
        mining_interval_left = findViewById(R.id.mining_session_time_left);
        // max ads boxes
        nativeAdlayoutCard = findViewById(R.id.nativeAdlayoutCard);
        max_banner_ad_frame = findViewById(R.id.max_banner_ad_frame);
        max_referbanner_ad_frame = findViewById(R.id.max_referbanner_ad_frame);
        max_news_banner_ad_frame = findViewById(R.id.max_news_banner_ad_frame);
        referNativeAdLayout = findViewById(R.id.referNativeAdLayout);
        newsNativeAdLayout = findViewById(R.id.news_nativeAdlayoutCard);
        // refer screen area
        refer_layout_dynamic_text = findViewById(R.id.refer_layout_dynamic_text);
        refer_layout_total_refer_label = findViewById(R.id.refer_layout_total_refer_label);
        refer_layout_active_refer_label = findViewById(R.id.refer_layout_active_refer_label);
        refer_layout_offline_refer_label = findViewById(R.id.refer_layout_offline_refer_label);
        refer_layout_refercode_lbl = findViewById(R.id.refer_layout_refercode_lbl);
        // settings layout area
        home_settings_contract_address = findViewById(R.id.settings_label_contractaddress);
        home_settings_layout_labl_name = findViewById(R.id.home_settings_layout_labl_name);
        home_settings_layout_labl_email = findViewById(R.id.home_settings_layout_labl_email);
        // profile layout
        profile_label_name = findViewById(R.id.profile_label_name);
        profile_label_email = findViewById(R.id.profile_label_email);
        profile_label_refercode = findViewById(R.id.profile_label_refercode);
        profile_label_contractaddress = findViewById(R.id.profile_label_contractaddress);
        profile_label_user_kyc_status = findViewById(R.id.profile_label_user_kyc_status);
        shimmer_layout = findViewById(R.id.shimmer_layout);
        // The shimmer runs only until the first timer tick from startRepeatingTask, which stops
        // it.
        shimmer_layout.startShimmerAnimation();
        // preferences
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // Social links fall back to the sites' home pages until a server fetch stores the
        // configured ones; these fields are read only here, so links saved by a later fetch take
        // effect the next time the activity is created.
        social_link_telegram = sharedPreferences.getString("app_internal_settings_page_telegram_page_link", "https://telegram.dog");
        social_link_instagram = sharedPreferences.getString("app_internal_settings_page_instagram_page_link", "https://instagram.com");
        social_link_twitter = sharedPreferences.getString("app_internal_settings_page_twitter_page_link", "https://x.com");
        social_link_youtube = sharedPreferences.getString("app_internal_settings_page_youtube_page_link", "https://youtube.com");
        // userID
        String userID = sharedPreferences.getString("userID", "NULL");
        // userID and userName default to the string "NULL" when nothing is stored, and that string
        // is then used as-is in the data request and the OneSignal login.
        String userName = sharedPreferences.getString("userName", "NULL");
        // Stored Unity IDs override the field defaults; they must be read before
        // UnityAds.initialize below uses unityGameID and the callbacks use the placement IDs.
        unityGameID = sharedPreferences.getString("unity_game_id", unityGameID);
        inter_placement_id = sharedPreferences.getString("unity_inter_ads_id", inter_placement_id);
        reward_placement_id = sharedPreferences.getString("unity_reward_ads_id", reward_placement_id);
        // hide interval finish label at starting
        mining_interval_left.setVisibility(View.GONE);

        // Retrieve the stored set of image URLs
        Set<String> imageUrlSet = sharedPreferences.getStringSet("news_images", new HashSet<>());

        // Convert the set to a list if needed
        List<String> imageList = new ArrayList<>(imageUrlSet);

        // Retrieve the stored set of image click links
        Set<String> imageUrlSetLink = sharedPreferences.getStringSet("news_images_click_links", new HashSet<>());

        // Convert the set to a list if needed
        List<String> imageListLink = new ArrayList<>(imageUrlSetLink);

        // Build slide models from the image URLs
        List<SlideModel> slideModels = new ArrayList<>();

        // One slide per stored image URL, scaled to fit, with an empty caption.
        for (String imageUrl : imageList) {
            slideModels.add(new SlideModel(imageUrl, "", ScaleTypes.FIT));
        }

        // Initialize the ImageSlider
        ImageSlider imageSlider = findViewById(R.id.promotion_image_slider);

        // Set the image list to the ImageSlider
        imageSlider.setImageList(slideModels);

        // Optionally, you can customize the slider behavior
        imageSlider.startSliding(2000); // Auto-scroll with duration of 2000 milliseconds (2 seconds)
        // Slides advance every 2000 ms with a zoom-out transition.
        imageSlider.setSlideAnimation(AnimationTypes.ZOOM_OUT); // Set slide animation, e.g., zoom-out

        // Set an item click listener
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Handle the click event for the item at the given position
                String clickLink = imageListLink.get(position);

                // Split the link by '?message='
                String[] parts = clickLink.split("\\?message=");

                // Check if the link contains '?message='
                if (parts.length > 1) {
                    // For "promo?message=Hello" the parts are "promo" and "Hello", so afterLink is
                    // "Hello" and it goes to the toast branch.
                    String afterLink = parts[1]; // Everything after '?message='

                    // Check if the part after '?message=' contains 'https://'
                    if (afterLink.contains("https://")) {
                        // Open the URL in an Intent
                        String url = afterLink;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Show a toast message if 'https://' is not found
                        Toast.makeText(home_area.this, afterLink, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void doubleClick(int i) {
                // Handle double-click if needed
            }
        });

        // load unity ad and create reward ad object if admob enabled
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, new IUnityAdsInitializationListener() {
            // The user data fetch and the OneSignal login run from both initialization callbacks,
            // so they happen whether or not Unity initializes.
            @Override
            public void onInitializationComplete() {
                get_user_data_thread(userID);
                OneSignal.login(userID);
                // mining_ad_type selects the provider: "Unity" uses Unity ads only, while any
                // other value creates a MAX rewarded ad and still preloads both Unity placements
                // as a fallback.
                String adtype = sharedPreferences.getString("mining_ad_type", "Unity");
                if (adtype.equals("Unity")) {
                    UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            is_unityrewardloaded = true;
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                        }
                    });
                    // preload inter ad
                    UnityAds.load(inter_placement_id, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                        }
                    });
                } else {
                    // The MAX rewarded ad is requested now so it can be ready by the time the user
                    // taps start; the Unity loads below are what the start flow falls back to.
                    createRewardedAd();
                    // preload unity ad and if reward ad failes to load
                    UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            // as preloaded
                            is_unityrewardloaded = true;
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                        }
                    });
                    // preload inter ad
                    UnityAds.load(inter_placement_id, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                        }
                    });
                }
                // load inter ad
                UnityAds.load(inter_placement_id, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String s) {

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                    }
                });
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                // On Unity initialization failure the screen still fetches user data and logs in
                // to OneSignal, but no Unity ads are loaded here.
                get_user_data_thread(userID);
                OneSignal.login(userID);
            }
        });
        // initialize AppLovin MAX ads
        if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // Ties AppLovin's user identifier to the stored userID, which may be "NULL" if nothing
            // is stored.
            AppLovinSdk.getInstance(getApplicationContext()).setUserIdentifier(userID);
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    // Native ads go into all three panels through createMaxNativeAd.
                    if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "native")) {
                        createMaxNativeAd();
                    }
                    // The open-app manager can only be created after SDK initialization, and only
                    // if the stored open-app time has passed.
                    if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "openapp")) {
                        calculate_time_last_opnappad();
                    }
                    if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "banner")) {
                        createBannerAd(max_banner_ad_frame);
                    }
                    // The refer and news banners use the same "banner" flag as the home banner, so
                    // all three are created or none are.
                    if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "banner")) {
                        createBannerAd(max_referbanner_ad_frame);
                        createBannerAd(max_news_banner_ad_frame);
                    }
                }
            });
        }
        // get user data in screen
        set_details_from_shared_preferences();
        // Runs the first countdown tick synchronously, which also stops the shimmer that
        // set_details_from_shared_preferences just started, and schedules the next tick one second
        // later.
        startRepeatingTask();

        // show mining session layout after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 100 ms the loading animation is swapped for the session panel and the
                // balance card.
                mining_info_loading_anim.setVisibility(View.GONE);
                mining_info_area.setVisibility(View.VISIBLE);
                top_bar_balance_card.setVisibility(View.VISIBLE);
            }
        }, 100);
        // navigation section
        // Initialize the BottomNavigationView
        bottomNavigationView = findViewById(R.id.bottomNavigation);

        // Set the default selected item
        bottomNavigationView.setSelectedItemId(R.id.bottom_news);

        // Each branch shows one panel. The listener is attached after setSelectedItemId, so the
        // initial news selection does not call goto_news_layout_fn and the panel visibility comes
        // from the layout file.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bottom_home:
                    goto_homescreen_layout_fn();
                    return true;
                // The bottom_search item maps to the refer panel.
                case R.id.bottom_search:
                    goto_referscreen_fn();
                    return true;
                case R.id.bottom_profile:
                    goto_profile_fn();
                    return true;
                case R.id.bottom_settings:
                    goto_settings_fn();
                    return true;
                case R.id.bottom_news:
                    goto_news_layout_fn();
                    return true;
                default:
                    return false;
            }
        });
    }

    /**
     * Reads ads_time_extra_bonus_openapp as a millisecond timestamp and creates the open-app ad
     * manager once that moment has arrived. A stored 0 is replaced by the current time, so the
     * difference is zero or just below and the manager is created at once. A stored time one hour
     * ahead gives a positive difference and no manager for this activity instance. Nothing in this
     * class writes that key.
     */
    public void calculate_time_last_opnappad() {
        long last_bonus_availed_time = 0;
        // calculate how much time left in looking for ads bonus
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // get time of last opnap time bonus acailed
        last_bonus_availed_time = sharedPreferences.getLong("ads_time_extra_bonus_openapp", 0);
        if (last_bonus_availed_time == 0) {
            last_bonus_availed_time = System.currentTimeMillis();
        }

        // time managemnet
        // Get the current date
        Date currentDate = new Date();
        // Get the date of the last bonus
        Date futureDate = new Date(last_bonus_availed_time);
        // calculate left time in milisecs
        long diff = futureDate.getTime() - currentDate.getTime();
        if (diff <= 0) {
            // finished
            if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"openapp")) {
                // The manager receives this activity; createNativeAd later calls showAdIfReady on
                // it.
                appOpenManager = new openAppMaxAdManager(this);
            }
        }
    }
    // get data from server
    public void get_user_data_thread(String uid) {
        // The user ID is appended as-is as the i query parameter; the reply is handled on the main
        // thread by dbprocess.onPostExecute.
        String link = ("https://api.miningapp.example/app-apis/user/get_view_homescrdata.php?i=" + uid);
        new home_area.dbprocess(this).execute(link);
    }
    // timer program
    @Override
    public void onDestroy() {
        // Removing the pending tick keeps the self-reposting countdown from running on after the
        // activity is gone.
        super.onDestroy();
        // Stop the repeating task when the activity is destroyed
        stopRepeatingTask();
    }

    /**
     * Calls run() directly rather than posting it, so the first tick happens before onCreate
     * returns.
     */
    void startRepeatingTask() {
        runnable.run(); // Start the task immediately
    }

    void stopRepeatingTask() {
        // removeCallbacks drops only the queued tick; because run() reposts at its end, removing
        // the queued one ends the loop.
        handler.removeCallbacks(runnable); // Stop the task
    }

    // Create a handler to schedule the task
    Handler handler = new Handler(Looper.getMainLooper());

    // Create a runnable that will be executed repeatedly
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick recomputes the countdown from preferences and then reposts itself with a
            // 1000 ms delay, so the loop ends only through stopRepeatingTask.
            calculate_time_mining_end_time();

            // Re-run this task after 1 second
            handler.postDelayed(this, 1000);
        }
    };

    // function for date time
    public void calculate_time_mining_end_time() {
        // Computes the time left until the stored mining_session_endtime and writes it to
        // mining_interval_left. A missing or unparsable end time falls back to the current time,
        // which gives zero time left.
        long futureTimestamp = 0;

        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // Read fresh on every tick, so a fetch that stores a new end time changes the countdown
        // within a second.
        String mining_session_endtime = sharedPreferences.getString("mining_session_endtime", "");
        // A SimpleDateFormat with a full English month name, a 12-hour clock and an AM/PM marker
        // is built on each tick; a string in any other shape fails to parse.
        if (!mining_session_endtime.isEmpty()) {
            // Define a SimpleDateFormat
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy, hh:mm:ss a", Locale.ENGLISH);
            // The stored end time carries no zone, so it is read as wall-clock time in
            // Asia/Kolkata; changing this zone shifts every countdown by the offset difference.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            // Parse the string into a Date object
            Date futureDate = null;
            try {
                futureDate = sdf.parse(mining_session_endtime);
                // Convert the Date object to a timestamp in milliseconds
                futureTimestamp = futureDate.getTime();
            } catch (ParseException e) {
                // A parse failure prints the stack trace and treats the session as ending now.
                futureTimestamp = System.currentTimeMillis();
                e.printStackTrace();
            }
        } else {
            futureTimestamp = System.currentTimeMillis();
        }

        // Get the current date
        Date currentDate = new Date();
        // Get the mining session end date
        Date futureDate = new Date(futureTimestamp);

        // Calculate difference in milliseconds
        long diff = futureDate.getTime() - currentDate.getTime();
        // is_time_left is true only for a strictly positive difference, so an end time equal to
        // now counts as finished.
        is_time_left = diff > 0;
        if (is_time_left) {
            // Convert milliseconds to hours, minutes, and seconds
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            // Only minutes and seconds are wrapped with % 60, while hours are not. A difference of
            // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as "01:02:05";
            // 90,000,000 ms shows "25:00:00".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;

            // Display the remaining time
            intervalLeft = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            // Expired, missing and unparsable end times all show "00:00:00".
            intervalLeft = "00:00:00";
        }
        mining_interval_left.setText(intervalLeft);
        // Stopping the shimmer on every tick means any shimmer started elsewhere ends within about
        // a second.
        shimmer_layout.stopShimmerAnimation();
        // The label is hidden in onCreate and first made visible by this tick.
        mining_interval_left.setVisibility(View.VISIBLE);
    }

    /**
     * Copies stored values into the home, refer, settings and profile labels and picks which
     * mining card to show. It reads only preferences, so data fetched from the server appears only
     * when this is called after the fetch has applied its editor.
     */
    final void set_details_from_shared_preferences() {
        shimmer_layout.startShimmerAnimation();// start shimmer effect
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String mining_session_status = sharedPreferences.getString("mining_session_status", "Completed");
        // Only the exact status "Active" shows the active card; any other value, including the
        // default "Completed", shows the start button.
        if (mining_session_status.equals("Active")) {
            start_mining_card_btn.setVisibility(View.GONE);
            active_session_card.setVisibility(View.VISIBLE);
            // The active card is made non-clickable while a session is shown as active.
            active_session_card.setClickable(false);
        } else {
            active_session_card.setVisibility(View.GONE);
            start_mining_card_btn.setVisibility(View.VISIBLE);
        }
        // home screen section
        app_name_to_display_ontop.setText(sharedPreferences.getString("app_name", ""));
        // The defaults "17" and "5" show until the first successful fetch; the speed gets a fixed
        // unit suffix appended, so "5" displays as "5" followed by that suffix.
        txt_balance_topbar.setText(sharedPreferences.getString("balance","17"));
        mining_speed_label_home.setText(sharedPreferences.getString("mining_speed","5")+" BCX/H");
        // refer screen section
        refer_layout_dynamic_text.setText(sharedPreferences.getString("app_internal_message_refer_page_top",""));
        refer_layout_total_refer_label.setText(sharedPreferences.getString("totalrefer",""));
        refer_layout_active_refer_label.setText(sharedPreferences.getString("activerefer",""));
        // calculate offline refer
        int offline_refer = Integer.parseInt(sharedPreferences.getString("totalrefer","0")) - Integer.parseInt(sharedPreferences.getString("activerefer","0"));
        // The empty-string concatenation turns the int into text for setText.
        refer_layout_offline_refer_label.setText(""+offline_refer);
        refer_layout_refercode_lbl.setText(sharedPreferences.getString("OwnCode",""));
        // setting section
        String home_settings_contract_address_txt = sharedPreferences.getString("app_internal_settings_page_contract_address", "Available Soon");
        // Addresses longer than 13 characters are cut to 13 and given "..", so a 42-character
        // address shows as 15 characters; the same text goes to both the settings and the profile
        // label.
        if (home_settings_contract_address_txt.length() > 13) {
            home_settings_contract_address_txt = home_settings_contract_address_txt.substring(0, 13) + "..";
            home_settings_contract_address.setText(home_settings_contract_address_txt);
            profile_label_contractaddress.setText(home_settings_contract_address_txt);
        } else {
            home_settings_contract_address.setText(home_settings_contract_address_txt);
            profile_label_contractaddress.setText(home_settings_contract_address_txt);
        }
        // get name
        String settings_labl_name = sharedPreferences.getString("name", "");
        // Names over 15 characters keep their first 14 plus "..", so a 20-character name shows as
        // 16 characters.
        if (settings_labl_name.length()>15) {
            settings_labl_name= settings_labl_name.substring(0, 14) + "..";
            home_settings_layout_labl_name.setText(settings_labl_name);
            profile_label_name.setText(settings_labl_name);
        }else{
            home_settings_layout_labl_name.setText(settings_labl_name);
            profile_label_name.setText(settings_labl_name);
        }
        // get email
        String settings_labl_email = sharedPreferences.getString("email", "");
        // Emails over 16 characters keep their first 15 plus "..", so a 25-character email shows
        // as 17 characters.
        if (settings_labl_email.length()>16) {
            settings_labl_email= settings_labl_email.substring(0, 15) + "..";
            home_settings_layout_labl_email.setText(settings_labl_email);
            profile_label_email.setText(settings_labl_email);
        }else{
            home_settings_layout_labl_email.setText(settings_labl_email);
            profile_label_email.setText(settings_labl_email);
        }
        // profile area
        profile_label_refercode.setText(sharedPreferences.getString("OwnCode",""));
        // The KYC status is shown exactly as the server stored it.
        profile_label_user_kyc_status.setText(sharedPreferences.getString("kyc",""));
    }

    // function start_mining
    public void start_mining_card_click(View view) {
        // Cleared on each tap so this tap's start request can go through. The flow is to queue
        // Unity loads, show a non-cancelable dialog, try an ad at once and swap the cards; after
        // 10 s it closes the dialog, retries an ad if none has started, and calls
        // start_mining_api.
        is_mining_start_sent = false;
        // ad before starting mining
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String adtype = sharedPreferences.getString("mining_ad_type", "Unity");
        // preload ads
        if (adtype.equals("Unity")) {
            // These loads are asynchronous, so the is_unityrewardloaded check further down only
            // sees loads that finished earlier, such as those queued in onCreate or by a previous
            // tap.
            UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String s) {
                    is_unityrewardloaded = true;
                }

                @Override
                public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                }
            });
            // preload inter ad
            UnityAds.load(inter_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String s) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                }
            });
        } else {
            // In non-Unity mode every tap requests the MAX rewarded instance again and starts a
            // new load.
            createRewardedAd();
            // preload unity ad and if reward ad failes to load
            UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String s) {
                    // as preloaded
                    is_unityrewardloaded = true;
                }

                @Override
                public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                }
            });
            // preload inter ad
            UnityAds.load(inter_placement_id, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String s) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                }
            });
        }
        // show dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_starting_mining);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot dismiss it; only the 10-second handler below closes
        // it.
        dialog.setCancelable(false);
        dialog.show();
        // show add on time in starting session
        if (adtype.equals("Unity")) {
            // In Unity mode the rewarded placement is used once one has loaded, otherwise the
            // interstitial.
            if (is_unityrewardloaded) {
                show_mining_ad(reward_placement_id);
            } else {
                show_mining_ad(inter_placement_id);
            }
        } else {
            // In the MAX path the rewarded ad is shown if ready; otherwise the code waits 3000 ms,
            // checks again and then falls back to a Unity placement. With the MAX flag off, the
            // Unity choice is used directly.
            if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This second check gives a MAX load that started on this tap about
                            // three seconds to finish before Unity is used instead.
                            if (rewardedAd.isReady()) {
                                rewardedAd.showAd();
                            } else {
                                if (is_unityrewardloaded) {
                                    show_mining_ad(reward_placement_id);
                                } else {
                                    show_mining_ad(inter_placement_id);
                                }
                            }
                        }
                    }, 3000);
                }
            }else{
                if (is_unityrewardloaded) {
                    show_mining_ad(reward_placement_id);
                } else {
                    show_mining_ad(inter_placement_id);
                }
            }
        }
        // hide the dialog after 10 sec
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                // After 10000 ms, if no ad has started (is_mining_ad_shown still false), the same
                // provider choice is tried once more before the start request is sent.
                if (!is_mining_ad_shown) {
                    if (adtype.equals("Unity")) {
                        if (is_unityrewardloaded) {
                            show_mining_ad(reward_placement_id);
                        } else {
                            show_mining_ad(inter_placement_id);
                        }
                    } else {
                        if(adStatusFinder.adStatusFinder_max(getApplicationContext(),"all")) {
                            if (rewardedAd.isReady()) {
                                rewardedAd.showAd();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedAd.isReady()) {
                                            rewardedAd.showAd();
                                        } else {
                                            if (is_unityrewardloaded) {
                                                show_mining_ad(reward_placement_id);
                                            } else {
                                                show_mining_ad(inter_placement_id);
                                            }
                                        }
                                    }
                                }, 3000);
                            }
                        }else{
                            if (is_unityrewardloaded) {
                                show_mining_ad(reward_placement_id);
                            } else {
                                show_mining_ad(inter_placement_id);
                            }
                        }
                    }
                }
                // The start request is sent whether or not an ad was shown, and the ad flags only
                // change its ad and adt parameters. If a MAX reward already called
                // start_mining_api, is_mining_start_sent makes this call return early.
                start_mining_api();
            }
        }, 10000);
        // The cards switch as soon as the user taps, before the server confirms; a later
        // set_details_from_shared_preferences call redraws them from the stored status.
        start_mining_card_btn.setVisibility(View.GONE);
        active_session_card.setVisibility(View.VISIBLE);
        active_session_card.setClickable(false);
    }

    /**
     * Shows a Unity placement. When the show starts, it records that an ad was seen; when it
     * completes, it reports the ad through ad_update_api and queues a fresh rewarded load. Show
     * failures and clicks do nothing, so the caller's flags stay as they were.
     */
    private void show_mining_ad(String placement_id) {
        UnityAds.show(home_area.this, placement_id, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {
                // which_ad_shown captures the placement ID passed in, so the server receives
                // either the rewarded or the interstitial placement name.
                is_mining_ad_shown = true;
                which_ad_shown = placement_id;
            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // ad_update_api reads is_mining_ad_shown and which_ad_shown at this moment, both
                // already set by onUnityAdsShowStart.
                ad_update_api();
                which_ad_shown = placement_id;
                // preload the reward ad again
                UnityAds.load(reward_placement_id, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String s) {
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                    }
                });
            }
        });
    }

    /**
     * Reports a watched mining ad. The query carries the stored userID (default "0"), ad as 1 or
     * 0, the fixed b=12 and the shown ad ID; dbprocess2 clears the ad flags if the reply is "1".
     */
    public void ad_update_api() {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String link = ("https://api.miningapp.example/app-apis/mining/miningad_update_api.php?a=" + sharedPreferences.getString("userID", "0") + "&ad="
                + (is_mining_ad_shown ? 1 : 0) + "&b=" + 12 + "&adt=" + which_ad_shown);

        // run the task
        new home_area.dbprocess2(this).execute(link);
    }

    /**
     * The server call that starts a session. It uses the same query shape as ad_update_api and
     * also hands the userID to dbprocess3, which refetches the user's data after a successful
     * reply.
     */
    public void start_mining_api() {
        // one start request a tap: the MAX reward and the end of the starting dialog both call this
        if (is_mining_start_sent) {
            return;
        }
        // Set before the request is sent, so a second caller on the same tap returns early even
        // while the first request is still in flight.
        is_mining_start_sent = true;
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String userID = sharedPreferences.getString("userID", "0");
        String link = ("https://api.miningapp.example/app-apis/mining/miningapi.php?a=" + userID + "&ad="
                + (is_mining_ad_shown ? 1 : 0) + "&b=" + 12 + "&adt=" + which_ad_shown);

        // run the task
        new home_area.dbprocess3(this, userID).execute(link);
    }

    /**
     * Routes through the bottom bar so the tab highlight and the visible panel stay in step; the
     * listener then runs goto_homescreen_layout_fn.
     */
    public void news_card_goto_home_fn(View view) {
        bottomNavigationView.setSelectedItemId(R.id.bottom_home);
    }
    /**
     * Selecting bottom_search makes the listener open the refer panel.
     */
    public void home_card_goto_referscreen_fn(View view) {
        bottomNavigationView.setSelectedItemId(R.id.bottom_search);
    }
    void createRewardedAd() {
        // Gets the MAX rewarded instance for the "reward" ad unit and registers this activity as
        // its listener before loading.
        rewardedAd = MaxRewardedAd.getInstance(adStatusFinder.adIdFinder_max(home_area.this, "reward"), home_area.this);
        rewardedAd.setListener(this);

        // The result arrives in onAdLoaded or onAdLoadFailed; showing happens only from
        // start_mining_card_click.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // fall back to a Unity ad only while the user starts mining, not when the preload fails
        if (dialog != null && dialog.isShowing()) {
            if (is_unityrewardloaded) {
                show_mining_ad(reward_placement_id);
            } else {
                show_mining_ad(inter_placement_id);
            }
        }
        // report the failure
        String error_message = error.getMessage();
        String source = "MaxAds";
        String issue = "Load " + adUnitId;
        // Failures are reported with source "MaxAds" and issue "Load " plus the ad unit ID through
        // ad_failed.
        ad_failed(error_message, source, issue);
    }

    /**
     * Display failures fall back to a Unity ad without the dialog check, because showAd is only
     * called from the start flow.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        if (is_unityrewardloaded) {
            show_mining_ad(reward_placement_id);
        } else {
            show_mining_ad(inter_placement_id);
        }
        // report the failure
        String error_message = error.getMessage();
        String source = "MaxAds";
        String issue = "Load " + maxAd.getAdUnitId();
        ad_failed(error_message, source, issue);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    /**
     * In MAX mode the reward event starts the session: it records the ad unit and ad=1, then calls
     * start_mining_api ahead of the 10-second timer.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        which_ad_shown = "" + maxAd.getAdUnitId();
        is_mining_ad_shown = true;
        start_mining_api();
    }

    // navigation button code
    public void goto_referscreen_fn() {
        main_news_layout.setVisibility(View.GONE);
        main_home_layout.setVisibility(View.GONE);
        main_settings_layout.setVisibility(View.GONE);
        main_profile_layout.setVisibility(View.GONE);
        main_refer_layout.setVisibility(View.VISIBLE);
        // The refer content stays hidden behind the loading animation for 500 ms after the switch.
        loading_anim_refer_layout.setVisibility(View.VISIBLE);
        working_refer_layout.setVisibility(View.GONE);
        // show the refer layout after a short loading animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               loading_anim_refer_layout.setVisibility(View.GONE);
               working_refer_layout.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Opens the extra_tasks screen without finishing this one, so back returns here.
     */
    public void home_card_goto_games_and_task_fn(View view) {
        // go to extra_tasks screen
        startActivity(new Intent(getApplicationContext(),extra_tasks.class));
    }

    /**
     * Switching to home refetches user data, shows the loading animation, and after 1000 ms
     * redraws from preferences. If the fetch has not finished by then, the older stored values
     * appear first, and dbprocess redraws again when its reply arrives.
     */
    public void goto_homescreen_layout_fn() {
        main_refer_layout.setVisibility(View.GONE);
        main_settings_layout.setVisibility(View.GONE);
        main_profile_layout.setVisibility(View.GONE);
        main_news_layout.setVisibility(View.GONE);
        main_home_layout.setVisibility(View.VISIBLE);
        // mining session loading
        mining_info_area.setVisibility(View.GONE);
        mining_info_loading_anim.setVisibility(View.VISIBLE);
        // get data from server
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String userID = sharedPreferences.getString("userID", "NULL");
        // Uses the same "NULL" default as onCreate when no userID is stored.
        get_user_data_thread(userID);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mining_info_loading_anim.setVisibility(View.GONE);
                set_details_from_shared_preferences();
                mining_info_area.setVisibility(View.VISIBLE);
                top_bar_balance_card.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * The news, settings and profile switches only toggle visibility, with no fetch and no delay.
     */
    public void goto_news_layout_fn() {
        main_news_layout.setVisibility(View.VISIBLE);
        main_home_layout.setVisibility(View.GONE);
        main_refer_layout.setVisibility(View.GONE);
        main_profile_layout.setVisibility(View.GONE);
        main_settings_layout.setVisibility(View.GONE);
    }

    public void goto_settings_fn() {
        main_news_layout.setVisibility(View.GONE);
        main_home_layout.setVisibility(View.GONE);
        main_refer_layout.setVisibility(View.GONE);
        main_profile_layout.setVisibility(View.GONE);
        main_settings_layout.setVisibility(View.VISIBLE);
    }

    public void goto_profile_fn() {
        main_news_layout.setVisibility(View.GONE);
        main_home_layout.setVisibility(View.GONE);
        main_refer_layout.setVisibility(View.GONE);
        main_settings_layout.setVisibility(View.GONE);
        main_profile_layout.setVisibility(View.VISIBLE);
    }

    // settings part
    public void settings_goto_wallet_settings(View view) {
        // Builds the wallet page URL as the stored base link plus the refer code currently shown,
        // stores it under next_load_url and opens load_web; the URL is passed through preferences,
        // not as an intent extra.
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // open the link
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The code comes from the label text, so before the first fetch fills the label the URL is
        // just the base link.
        String link = sharedPreferences.getString("app_internal_settings_page_wallet_page_link", "") + refer_layout_refercode_lbl.getText().toString().trim();
        editor.putString("next_load_url", link);
        editor.apply();
        // go to next screen
        startActivity(new Intent(getApplicationContext(), load_web.class));
    }

    public void settings_goto_account_settings(View view) {
        goto_profile_fn();
    }

    /**
     * Same preference hand-off as the wallet link, using the notifications base link.
     */
    public void settings_goto_notification_settings(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // open the link
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String link = sharedPreferences.getString("app_internal_settings_page_notifications_page_link", "") + refer_layout_refercode_lbl.getText().toString().trim();
        editor.putString("next_load_url", link);
        editor.apply();
        // go to next screen
        startActivity(new Intent(getApplicationContext(), load_web.class));
    }

    /**
     * finish() closes this screen, so leaving the password screen needs a new home_area start.
     */
    public void settings_goto_password_settings(View view) {
        startActivity(new Intent(getApplicationContext(), update_password_scr.class));
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    /**
     * Same preference hand-off, using the help and support base link.
     */
    public void settings_goto_help_and_support_page(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // open the link
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String link = sharedPreferences.getString("app_internal_settings_page_helpandsupport_page_link", "") + refer_layout_refercode_lbl.getText().toString().trim();
        editor.putString("next_load_url", link);
        editor.apply();
        // go to next screen
        startActivity(new Intent(getApplicationContext(), load_web.class));
    }

    /**
     * editor.clear() removes every key in this preferences file, including userID, session data
     * and cached links, and the login screen opens after 100 ms.
     */
    public void settings_logout(View view) {
        Toast.makeText(home_area.this, "Logging Out", Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        // go to next screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish() removes the home screen so that back from the login screen does not
                // return to it.
                Intent intent = new Intent(getApplicationContext(), login_activity.class);
                startActivity(intent);
                finish();
            }
        }, 100);
    }

    // setting social media part
    public void settings_social_telegram(View view) {
        // Each social handler opens its link with ACTION_VIEW, using the values read in onCreate.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_link_telegram)));
    }

    public void settings_social_instagram(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_link_instagram)));
    }

    public void settings_social_twitter(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_link_twitter)));
    }

    public void settings_social_youtube(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_link_youtube)));
    }

    // social media part
    public void copy_refer_code(View view) {
        // Copies the refer code exactly as shown on the refer panel, trimmed.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", refer_layout_refercode_lbl.getText().toString().trim());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Refer Code Copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the full stored contract address, while the toast shows the label text, which may be
     * the shortened 13-character form.
     */
    public void copy_contract_address() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Falls back to "Available Soon" when no address is stored, which matches the label
        // default.
        ClipData clip = ClipData.newPlainText("text", getSharedPreferences("boraxcoin", MODE_PRIVATE).getString("app_internal_settings_page_contract_address", "Available Soon"));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), home_settings_contract_address.getText().toString().trim(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the share text as the before-message, a space, the code, the fixed "  and use link to
     * download app : " phrase, the link plus the code, then the after-message with no separator.
     * With "Use code", code "AB12", link base "L" and an empty after-message, the text is "Use
     * code AB12  and use link to download app : LAB12".
     */
    public void share_app_now_fn(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String refer_code = sharedPreferences.getString("OwnCode", "");
        String app_share_message_before_refercode = sharedPreferences.getString("app_share_message_before_refercode", "");
        // link of app to download
        String app_share_message_refercode_link = sharedPreferences.getString("app_share_message_refercode_link", "");
        app_share_message_refercode_link = app_share_message_refercode_link + refer_code;
        // the end messages
        String app_share_message_after_refercode = sharedPreferences.getString("app_share_message_after_refercode", "");
        String finalmessage = app_share_message_before_refercode + " " + refer_code + "  and use link to download app : " + app_share_message_refercode_link + app_share_message_after_refercode;
        // share
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, finalmessage);
        // Shown through a chooser titled "Share " plus the stored app name.
        startActivity(Intent.createChooser(intent, "Share " + sharedPreferences.getString("app_name", "")));
    }

    // copy contract address
    public void copy_contract_address(View view) {
        // View-taking overload for click handlers; it delegates to the no-argument version.
        copy_contract_address();
    }

    // update profile part
    public void goto_edit_profile(View view) {
        // Like the password screen, this finishes the home screen after launching the editor.
        startActivity(new Intent(getApplicationContext(), edit_profile.class));
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    // error send to server
    public void ad_failed(String error, String source, String issue) {
        // getting preferences ...
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // userID
        String userID = sharedPreferences.getString("userID", "NULL");
        // Forwards the ad error to the server under the stored userID, or "NULL" if none is
        // stored; the arguments go in the order userID, error, issue, source.
        sendErrortoServer.sendErrorToServer(userID, error, issue, source);
    }

    /**
     * Creates a new MaxAdView for the "banner" ad unit on each call, so each frame owns its own
     * banner. All listener callbacks are empty, so a failed banner leaves its frame empty and
     * nothing is reported.
     */
    private void createBannerAd(FrameLayout max_banner_ad_frame_obj) {
        MaxAdView adView = new MaxAdView(adStatusFinder.adIdFinder_max(getApplicationContext(), "banner"), this);

        // Set the listener
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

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
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        // Height comes from R.dimen.banner_height in pixels; the width matches the frame and the
        // banner sits at the frame's bottom.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        // Stretch to the width of the screen, anchored to the bottom
        adView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx,                      // Height set to banner height
                Gravity.BOTTOM                 // Anchored to the bottom
        ));

        adView.setBackgroundColor(Color.WHITE);
        // The frame gains a new banner view on every call, so calling this twice for one frame
        // would stack two banners.
        max_banner_ad_frame_obj.addView(adView);
        adView.loadAd();
    }// create banner ad

    // load the native ads of home, refer and news screens
    private void createMaxNativeAd() {
        // main side
        createNativeAd(findViewById(R.id.max_native_ad_frame));
        // refer sides
        createReferSideNativeAd();
        // News Side
        createNewsSideNativeAd();

    }

    /**
     * Loads one native ad into the given home frame. When it loads, any earlier ad from this
     * loader is destroyed, the new view replaces the frame's children, the card is shown, and the
     * open-app ad is offered if its manager exists.
     */
    private void createNativeAd(FrameLayout nativeAdContainer) {

        // A one-element array lets the anonymous listener replace the held ad, because captured
        // locals must be effectively final.
        final MaxAd[] nativeAd = {null};

        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adStatusFinder.adIdFinder_max(getApplicationContext(), "native"), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd[0] != null) {
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = maxAd;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // removeAllViews comes first so a reload swaps the ad instead of stacking a second
                // view.
                nativeAdContainer.addView(maxNativeAdView);

                // Only the home native loader shows nativeAdlayoutCard and triggers the open-app
                // ad; the refer and news loaders do neither.
                nativeAdlayoutCard.setVisibility(View.VISIBLE);
                // show open app
                if (adStatusFinder.adStatusFinder_max(getApplicationContext(), "openapp") && appOpenManager != null) {
                    // appOpenManager stays null unless calculate_time_last_opnappad created it,
                    // and in this class this is the only call that shows an open-app ad.
                    appOpenManager.showAdIfReady();
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // On failure the card is hidden and the error is reported with source "MaxAds".
                nativeAdlayoutCard.setVisibility(View.GONE);
                // report the failure
                String error_message = error.getMessage();
                String source = "MaxAds";
                String issue = "Load " + adUnitId;
                ad_failed(error_message, source, issue);

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * Same pattern as createNativeAd, but for the refer panel's frame and card and without the
     * open-app step.
     */
    private void createReferSideNativeAd() {
        FrameLayout max_refernative_ad_frame = findViewById(R.id.max_refer_native_ad_frame);
        final MaxAd[] nativeAd = {null};

        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adStatusFinder.adIdFinder_max(getApplicationContext(), "native"), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd[0] != null) {
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = maxAd;

                // Add ad view to view.
                max_refernative_ad_frame.removeAllViews();
                max_refernative_ad_frame.addView(maxNativeAdView);

                referNativeAdLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                referNativeAdLayout.setVisibility(View.GONE);
                // report the failure
                String error_message = error.getMessage();
                String source = "MaxAds";
                String issue = "Load " + adUnitId;
                ad_failed(error_message, source, issue);

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * Same pattern as createNativeAd, but for the news panel's frame and card and without the
     * open-app step.
     */
    private void createNewsSideNativeAd() {
        FrameLayout max_news_native_ad_frame = findViewById(R.id.max_news_native_ad_frame);
        final MaxAd[] nativeAd = {null};

        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adStatusFinder.adIdFinder_max(getApplicationContext(), "native"), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd[0] != null) {
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = maxAd;

                // Add ad view to view.
                max_news_native_ad_frame.removeAllViews();
                max_news_native_ad_frame.addView(maxNativeAdView);

                newsNativeAdLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                newsNativeAdLayout.setVisibility(View.GONE);
                // report the failure
                String error_message = error.getMessage();
                String source = "MaxAds";
                String issue = "Load " + adUnitId;
                ad_failed(error_message, source, issue);

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd();
    }

    // fetch the home screen data from server and store it in preferences
    public class dbprocess extends AsyncTask<String, Integer, String> {
        public Activity activity;

        /**
         * An inner, non-static class, so onPostExecute uses the outer activity's preferences and
         * views directly.
         */
        public dbprocess(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... args) {

            // The whole response body is read line by line into one string, with line breaks
            // dropped.
            StringBuilder result = new StringBuilder();

            try {

                URL url = new URL(args[0]);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                // try-with-resources closes the stream, and the finally block disconnects even
                // when reading throws.
                try (InputStream in = urlConnection.getInputStream()) {

                    BufferedReader in1 = new BufferedReader(new InputStreamReader(in));
                    String line;

                    while ((line = in1.readLine()) != null) {
                        result.append(line);

                    }

                    return result.toString();
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                // Any failure becomes the exception text plus "<error>", which is not valid JSON
                // and so fails the parse in onPostExecute.
                return e.toString() + "<error>";
            }

        }

        /**
         * Runs on the main thread and expects an object holding "response", with "basic" and
         * "other_data" inside it. Every key read below is required: getString throws on a missing
         * key, and the catch then only stops the shimmer, so nothing is applied and all stored
         * values stay unchanged.
         */
        protected void onPostExecute(String result) {
            try {
                JSONObject appdata_json = new JSONObject(result);
                // db app
                JSONObject appdata = appdata_json.getJSONObject("response");

                // Get APP and user JSON DATA
                JSONObject basicobject = appdata.getJSONObject("basic");

                // save data to preferences
                SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // basic object from server
                editor.putString("app_name", basicobject.getString("appName"));
                // The server's userID replaces the stored one.
                editor.putString("userID", basicobject.getString("userID"));
                editor.putString("actualReferredBy", basicobject.getString("actualReferredBy"));
                editor.putString("kyc", basicobject.getString("kyc"));
                editor.putString("name", basicobject.getString("name"));
                editor.putString("email", basicobject.getString("email"));
                editor.putString("phone", basicobject.getString("phone"));
                editor.putString("OwnCode", basicobject.getString("OwnCode"));
                editor.putString("balance", basicobject.getString("balance"));
                editor.putString("mining_speed", basicobject.getString("mining_speed"));
                editor.putString("totalrefer", basicobject.getString("totalrefer"));
                editor.putString("activerefer", basicobject.getString("activerefer"));
                editor.putString("mining_session_starttime", basicobject.getString("mining_session_starttime"));
                // mining_session_endtime is what the one-second timer parses, so its format must
                // match the pattern in calculate_time_mining_end_time.
                editor.putString("mining_session_endtime", basicobject.getString("mining_session_endtime"));
                editor.putString("mining_session_UTC_time", basicobject.getString("mining_session_UTC_time"));
                // The server key miningSessionStatus is stored as mining_session_status, which is
                // the key set_details_from_shared_preferences reads.
                editor.putString("mining_session_status", basicobject.getString("miningSessionStatus"));

                // other data saving
                JSONObject other_data = appdata.getJSONObject("other_data");
                // These texts and links feed share_app_now_fn, the refer panel header, the
                // settings links and, at the next onCreate, the social buttons.
                editor.putString("app_share_message_before_refercode", other_data.getString("app_share_message_before_refercode"));
                editor.putString("app_share_message_refercode_link", other_data.getString("app_share_message_refercode_link"));
                editor.putString("app_share_message_after_refercode", other_data.getString("app_share_message_after_refercode"));
                editor.putString("app_internal_message_dashboard_home_top", other_data.getString("app_internal_message_dashboard_home_top"));
                editor.putString("app_internal_message_dashboard_threepoints_detail", other_data.getString("app_internal_message_dashboard_threepoints_detail"));
                editor.putString("app_internal_message_refer_page_top", other_data.getString("app_internal_message_refer_page_top"));
                editor.putString("app_internal_settings_page_contract_address", other_data.getString("app_internal_settings_page_contract_address"));
                editor.putString("app_internal_settings_page_wallet_page_link", other_data.getString("app_internal_settings_page_wallet_page_link"));
                editor.putString("app_internal_settings_page_notifications_page_link", other_data.getString("app_internal_settings_page_notifications_page_link"));
                editor.putString("app_internal_settings_page_helpandsupport_page_link", other_data.getString("app_internal_settings_page_helpandsupport_page_link"));
                editor.putString("app_internal_settings_page_telegram_page_link", other_data.getString("app_internal_settings_page_telegram_page_link"));
                editor.putString("app_internal_settings_page_instagram_page_link", other_data.getString("app_internal_settings_page_instagram_page_link"));
                editor.putString("app_internal_settings_page_twitter_page_link", other_data.getString("app_internal_settings_page_twitter_page_link"));
                editor.putString("app_internal_settings_page_youtube_page_link", other_data.getString("app_internal_settings_page_youtube_page_link"));

                // commit
                editor.apply();
                // set screen details
                set_details_from_shared_preferences();
            } catch (Exception e) {
                shimmer_layout.stopShimmerAnimation();
            }

        }
    }

    // send data of mining ad viewed
    public class dbprocess2 extends AsyncTask<String, Integer, String> {
        public Activity activity;

        public dbprocess2(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... args) {

            StringBuilder result = new StringBuilder();

            try {

                URL url = new URL(args[0]);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                try (InputStream in = urlConnection.getInputStream()) {

                    BufferedReader in1 = new BufferedReader(new InputStreamReader(in));
                    String line;

                    while ((line = in1.readLine()) != null) {
                        result.append(line);

                    }

                    return result.toString();
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                return e.toString() + "<error>";
            }

        }

        /**
         * Only an exact "1" body clears the ad flags; any other reply or an error string leaves
         * them set, so the next request again reports ad=1 with the same adt.
         */
        protected void onPostExecute(String result) {
            if (result.equals("1")) {
                // reset the viewing start after status
                is_mining_ad_shown = false;
                which_ad_shown = "";
            }
        }
    }

    // save the mining data in server to log saver
    public class dbprocess3 extends AsyncTask<String, Integer, String> {
        public Activity activity;
        String userID = "0";

        /**
         * Keeps the userID passed by start_mining_api for the refetch after a successful reply.
         */
        public dbprocess3(Activity activity, String userID) {
            this.activity = activity;
            this.userID = userID;
        }

        @Override
        protected String doInBackground(String... args) {

            StringBuilder result = new StringBuilder();

            try {

                URL url = new URL(args[0]);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                try (InputStream in = urlConnection.getInputStream()) {

                    BufferedReader in1 = new BufferedReader(new InputStreamReader(in));
                    String line;

                    while ((line = in1.readLine()) != null) {
                        result.append(line);

                    }

                    return result.toString();
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                return e.toString() + "<error>";
            }

        }

        /**
         * On an exact "1" it queues a fresh fetch and redraws at once from preferences. That
         * redraw still shows the old values, and dbprocess redraws again when the fetch completes.
         * Any other reply changes nothing.
         */
        protected void onPostExecute(String result) {
            if (result.equals("1")) {
                // update the user data
                get_user_data_thread(userID);
                // The restarted shimmer lasts only until the next timer tick stops it, within
                // about a second.
                shimmer_layout.startShimmerAnimation();// start shimmer effect
                set_details_from_shared_preferences();
            }
        }
    }
}

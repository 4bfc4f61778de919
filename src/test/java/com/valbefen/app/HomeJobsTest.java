package com.valbefen.app;

import static com.valbefen.app.AppTestSupport.accessLog;
import static com.valbefen.app.AppTestSupport.advance;
import static com.valbefen.app.AppTestSupport.click;
import static com.valbefen.app.AppTestSupport.clickText;
import static com.valbefen.app.AppTestSupport.context;
import static com.valbefen.app.AppTestSupport.launcher;
import static com.valbefen.app.AppTestSupport.logIn;
import static com.valbefen.app.AppTestSupport.loggedInAccount;
import static com.valbefen.app.AppTestSupport.next;
import static com.valbefen.app.AppTestSupport.prefs;
import static com.valbefen.app.AppTestSupport.type;
import static com.valbefen.app.AppTestSupport.unique;
import static com.valbefen.app.AppTestSupport.waitForToast;
import static com.valbefen.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String CONTRACT = "0x5c3f9a2b7e41d08c6f2a9b3e7d14c05a8e6b2f91";

    /** home_area as login opens it, once the mining host's user data has arrived. */
    private static home_area home() {
        prefs().edit().remove("app_name").apply();
        home_area home = Robolectric.buildActivity(home_area.class).setup().get();
        waitUntil("user data", () -> "BoraxCoin".equals(home.app_name_to_display_ontop.getText().toString()));
        return home;
    }

    private static int shown(View view) {
        return view.getVisibility();
    }

    @Test
    public void homeShowsTheUsersDataAndTheNavigationSwitchesPanes() {
        loggedInAccount();
        home_area home = home();
        assertEquals("0", home.txt_balance_topbar.getText().toString());
        assertEquals("5 BCX/H", home.mining_speed_label_home.getText().toString());
        assertEquals(prefs().getString("OwnCode", "-"), home.refer_layout_refercode_lbl.getText().toString());
        assertTrue(home.refer_layout_dynamic_text.getText().toString().startsWith("Invite friends"));
        assertEquals("0", home.refer_layout_offline_refer_label.getText().toString());
        assertEquals("Test User", home.home_settings_layout_labl_name.getText().toString());
        assertEquals(View.VISIBLE, shown(home.main_home_layout));

        click(home, R.id.bottom_search);
        assertEquals(View.VISIBLE, shown(home.main_refer_layout));
        assertEquals(View.GONE, shown(home.main_home_layout));
        click(home, R.id.bottom_settings);
        assertEquals(View.VISIBLE, shown(home.main_settings_layout));
        assertEquals(View.GONE, shown(home.main_refer_layout));
        click(home, R.id.bottom_news);
        assertEquals(View.VISIBLE, shown(home.main_news_layout));
        click(home, R.id.bottom_profile);
        assertEquals(View.VISIBLE, shown(home.main_profile_layout));
        click(home, R.id.bottom_home);
        assertEquals(View.VISIBLE, shown(home.main_home_layout));
        assertEquals(View.GONE, shown(home.main_profile_layout));
    }

    @Test
    @Config(qualifiers = "fr") // a French device: the server's session end still has English month names
    public void startMiningRunsTheAdThenTheSessionWithItsCountdown() {
        loggedInAccount();
        home_area home = home();
        click(home, R.id.start_mining_card);
        assertTrue(home.dialog.isShowing());
        assertEquals(View.GONE, shown(home.start_mining_card_btn));
        assertEquals(View.VISIBLE, shown(home.active_session_card));

        advance(Duration.ofSeconds(10));
        // a session of 12 hours at 5 BCX/H is credited when it starts
        waitUntil("mining session", () -> "Active".equals(prefs().getString("mining_session_status", ""))
                && "60".equals(home.txt_balance_topbar.getText().toString()));
        assertFalse(home.dialog.isShowing());
        assertEquals(View.GONE, shown(home.start_mining_card_btn));
        waitUntil("countdown", () -> home.mining_interval_left.getText().toString().startsWith("11:59:"));
        // the ad update call was answered: the ad flags are reset
        waitUntil("ad update", () -> !home.is_mining_ad_shown && home.which_ad_shown.isEmpty());
    }

    @Test
    public void newsSliderClickOpensTheLinkOrShowsTheMessage() {
        loggedInAccount();
        prefs().edit().putStringSet("news_images", Collections.singleton("https://app.boraxcoin.network/news/1.png"))
                .putStringSet("news_images_click_links",
                        Collections.singleton("https://app.boraxcoin.network/news?message=https://app.boraxcoin.network/promo"))
                .apply();
        home_area home = home();
        click(home, R.id.bottom_search);
        click(home, R.id.bottom_news);
        click(home, R.id.promotion_image_slider);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.boraxcoin.network/promo", intent.getDataString());

        prefs().edit().putStringSet("news_images_click_links",
                Collections.singleton("https://app.boraxcoin.network/news?message=Airdrop soon")).apply();
        home_area second = home();
        click(second, R.id.bottom_search);
        click(second, R.id.bottom_news);
        click(second, R.id.promotion_image_slider);
        assertEquals("Airdrop soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referPaneCopiesCodeAndContractAndSharesTheApp() {
        loggedInAccount();
        home_area home = home();
        String code = prefs().getString("OwnCode", "-");
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        click(home, R.id.bottom_search);
        advance(Duration.ofMillis(500));
        clickText(home, "Copy code");
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clickText(home, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join BoraxCoin and mine BCX every day! Use my refer code " + code
                        + "  and use link to download app : https://app.boraxcoin.network/signup.php?ref=" + code + " - see you there!",
                send.getStringExtra(Intent.EXTRA_TEXT));

        click(home, R.id.bottom_settings);
        assertEquals("0x5c3f9a2b7e4..", home.home_settings_contract_address.getText().toString());
        click(home, R.id.settings_label_contractaddress);
        assertEquals(CONTRACT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsOpenPagesLinksScreensAndLogOut() {
        loggedInAccount();
        home_area home = home();
        String code = prefs().getString("OwnCode", "-");
        click(home, R.id.bottom_settings);
        String[][] pages = {{"Wallet", "wallet"}, {"Notifications", "notifications"}, {"Help and support", "support"}};
        for (String[] page : pages) {
            clickText(home, page[0]);
            next(home, load_web.class);
            assertEquals("https://app.boraxcoin.network/user/" + page[1] + ".php?code=" + code,
                    prefs().getString("next_load_url", ""));
        }
        clickText(home, "Change password");
        next(home, update_password_scr.class);
        assertTrue(home.isFinishing());

        // the social links are read when the screen opens, so from the user data of the last visit
        home_area again = home();
        click(again, R.id.bottom_settings);
        clickText(again, "Telegram");
        assertEquals("https://telegram.dog/boraxcoin", shadowOf(again).getNextStartedActivity().getDataString());
        clickText(again, "Account");
        assertEquals(View.VISIBLE, shown(again.main_profile_layout));
        clickText(again, "Edit profile");
        next(again, edit_profile.class);

        home_area last = home();
        click(last, R.id.bottom_settings);
        clickText(last, "Log out");
        waitUntil("login screen", () -> shadowOf(last).peekNextStartedActivity() != null);
        next(last, login_activity.class);
        assertEquals("NULL", prefs().getString("userID", "NULL"));
    }

    @Test
    public void editProfileUpdatesEmailAndName() throws Exception {
        String email = loggedInAccount();
        edit_profile screen = Robolectric.buildActivity(edit_profile.class).setup().get();
        assertEquals(email, screen.mail.getText().toString());
        String newEmail = unique("renamed") + "@example.com";
        type(screen, R.id.editprofile_mail, newEmail);
        type(screen, R.id.editprofile_name, "Renamed User");
        type(screen, R.id.editprofile_confirmpass, "secret1");
        click(screen, R.id.signup_btn);
        waitForToast("Profile Updated Successfully");
        assertEquals(newEmail, prefs().getString("email", ""));
        assertEquals("Renamed User", prefs().getString("name", ""));
        assertNotNull(logIn(launcher(), newEmail, "secret1"));
        assertFalse(accessLog().contains("secret1"));
    }

    @Test
    public void editProfileRefusesWrongPasswordAndEmptyFieldsAndLeadsOn() {
        loggedInAccount();
        edit_profile screen = Robolectric.buildActivity(edit_profile.class).setup().get();
        click(screen, R.id.signup_btn);
        assertEquals("Please Enter a Valid Password", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editprofile_mail, "no-at-sign");
        type(screen, R.id.editprofile_confirmpass, "secret1");
        click(screen, R.id.signup_btn);
        assertEquals("Please Enter a Valid Email Address", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.editprofile_mail, unique("other") + "@example.com");
        type(screen, R.id.editprofile_confirmpass, "not-mine");
        click(screen, R.id.signup_btn);
        waitForToast("Wrong Password");
        assertFalse(screen.dialog.isShowing());

        click(screen, R.id.goto_change_pass);
        next(screen, update_password_scr.class);
        edit_profile back = Robolectric.buildActivity(edit_profile.class).setup().get();
        clickText(back, "Back");
        next(back, home_area.class);
    }

    @Test
    public void changePasswordChecksFieldsAndTheOldPassword() throws Exception {
        String email = loggedInAccount();
        update_password_scr screen = Robolectric.buildActivity(update_password_scr.class).setup().get();
        click(screen, R.id.signup_btn);
        assertEquals("Please Enter a Valid New Password", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.updatepass_newpass, "fresh22");
        type(screen, R.id.updatepass_newpasscnfrm, "fresh23");
        type(screen, R.id.updatepass_oldpass, "secret1");
        click(screen, R.id.signup_btn);
        assertEquals("Confirm Password Do not Match", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.updatepass_newpasscnfrm, "fresh22");
        type(screen, R.id.updatepass_oldpass, "wrong");
        click(screen, R.id.signup_btn);
        waitForToast("Wrong Old Password");

        type(screen, R.id.updatepass_oldpass, "secret1");
        click(screen, R.id.signup_btn);
        waitForToast("Password Updated Successfully");
        assertNotNull(logIn(launcher(), email, "fresh22"));
        assertFalse(accessLog().contains("fresh22"));
    }

    @Test
    public void webPageLoadsTheLinkOrShowsOfflineView() {
        prefs().edit().putString("next_load_url", "https://app.boraxcoin.network/user/wallet.php?code=AB1").apply();
        load_web page = Robolectric.buildActivity(load_web.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://app.boraxcoin.network/user/wallet.php?code=AB1", shadowOf(web).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<load_web> screen = Robolectric.buildActivity(load_web.class).setup();
        load_web offline = screen.get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.lottieAnimationView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.webView).getVisibility());

        // the network comes back: the page that opened offline is loaded
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        context().sendBroadcast(change);
        advance(Duration.ofMillis(10));
        WebView later = offline.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals("https://app.boraxcoin.network/user/wallet.php?code=AB1", shadowOf(later).getLastLoadedUrl());

        // leaving the screen unregisters its receiver
        ShadowApplication app = shadowOf((Application) context());
        int registered = app.getReceiversForIntent(change).size();
        screen.destroy();
        assertEquals(registered - 1, app.getReceiversForIntent(change).size());
    }
}

/*
 * Robolectric tests of the app's ad and push set-up, run against the backend that AppTestSupport
 * reads: each test creates and logs in a new account, writes ad switches and unit ids into the
 * shared preferences, builds the home or tasks screens, then pumps the main looper with waitUntil
 * until a visible result appears. Results are read from three places: the messages the ad and push
 * libraries log under their tags, preference values the app writes, and the backend's access and
 * error logs. Each test writes fresh unit ids, so a matched log line can only come from the ids
 * that test wrote.
 */
package com.valbefen.app;

import static com.valbefen.app.AppTestSupport.accessLog;
import static com.valbefen.app.AppTestSupport.advance;
import static com.valbefen.app.AppTestSupport.click;
import static com.valbefen.app.AppTestSupport.context;
import static com.valbefen.app.AppTestSupport.errorLog;
import static com.valbefen.app.AppTestSupport.loggedInAccount;
import static com.valbefen.app.AppTestSupport.prefs;
import static com.valbefen.app.AppTestSupport.unique;
import static com.valbefen.app.AppTestSupport.waitForToast;
import static com.valbefen.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsPushJobsTest {

    /** Device set-up: MAX on, the given MAX switches on, fresh ad unit ids (native and rewarded as given). */
    private static void maxSettings(String nativeId, String rewardId, String... switches) {
        // Every switch is stored as the string "ON"; the banner, interstitial and app-open ids are
        // always fresh, while the native and rewarded ids come from the caller so a test can look
        // for them or pass empty ones.
        SharedPreferences.Editor e = prefs().edit().putString("max_ads_on_off", "ON")
                .putString("max_native_ads_id", nativeId).putString("max_reward_ads_id", rewardId)
                .putString("max_banner_ads_id", unique("banner-")).putString("max_inter_ads_id", unique("inter-"))
                .putString("max_appopen_ads_id", unique("open-"));
        for (String s : switches) {
            // The switch name is spliced into the key, so "native" becomes max_native_ads_on_off.
            e.putString("max_" + s + "_ads_on_off", "ON");
        }
        // apply() changes the in-memory preferences at once, so screens built right after this
        // call already read the new values.
        e.apply();
    }

    private static home_area home() {
        // setup() takes the activity through create, start and resume, so its loads begin before
        // the caller's first waitUntil.
        return Robolectric.buildActivity(home_area.class).setup().get();
    }

    /** extra_tasks as home_area's games card starts it. */
    private static extra_tasks extraTasks() {
        home_area home = home();
        click(home, R.id.home_card_goto_games_and_task);
        // The screen is built from the intent that home actually started, so any extras the games
        // card adds reach extra_tasks.
        extra_tasks tasks = Robolectric.buildActivity(extra_tasks.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        waitUntil("tasks shown", () -> tasks.tasksLayout.isShown());
        return tasks;
    }

    private static String log(String tag) {
        StringBuilder b = new StringBuilder();
        // Messages are joined with a newline after each one, so a check can match a whole message
        // by including the trailing newline.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            b.append(item.msg).append('\n');
        }
        return b.toString();
    }

    /** Lines of the backend's error log (kept across runs) after its first {@code from} characters. */
    private static long errorLines(int from, String text) {
        try {
            // Only text after the first from characters is searched, so reports written by earlier
            // runs or earlier steps are not counted.
            return errorLog().substring(from).lines().filter(l -> l.contains(text)).count();
        } catch (IOException e) {
            // The unchecked wrapper lets this helper run inside a BooleanSupplier lambda, which
            // cannot throw IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void maxBannersAndNativesShowAndTheRewardedAdStartsMining() throws Exception {
        loggedInAccount();
        String reward = unique("reward-");
        // Only the native and banner switches are on; the rewarded id is kept so its "rewarded
        // shown" log line can be found.
        maxSettings(unique("native-"), reward, "native", "banner");
        // With mining_ad_type set to MAX, starting mining goes through the MAX rewarded ad that
        // this test checks for.
        prefs().edit().putString("mining_ad_type", "MAX").apply();
        home_area home = home();
        waitUntil("native ads", () -> home.nativeAdlayoutCard.getVisibility() == View.VISIBLE
                && home.referNativeAdLayout.getVisibility() == View.VISIBLE
                && home.newsNativeAdLayout.getVisibility() == View.VISIBLE);
        // Three native frames and three banner frames; each must hold exactly one ad view, and
        // that view must hold one child.
        for (int id : new int[] {R.id.max_native_ad_frame, R.id.max_refer_native_ad_frame, R.id.max_news_native_ad_frame,
                R.id.max_banner_ad_frame, R.id.max_referbanner_ad_frame, R.id.max_news_banner_ad_frame}) {
            ViewGroup frame = home.findViewById(id);
            assertEquals(1, frame.getChildCount());
            assertEquals("the ad fills its view", 1, ((ViewGroup) frame.getChildAt(0)).getChildCount());
        }

        // The user id is read now so the later request lines can be matched against it.
        String userID = prefs().getString("userID", "");
        click(home, R.id.start_mining_card);
        waitUntil("mining session", () -> "Active".equals(prefs().getString("mining_session_status", "")));
        // the reward itself started it, before the starting dialog's 10 s ran out
        assertTrue(home.dialog.isShowing());
        assertTrue(log("AppLovinSdk").contains("rewarded shown " + reward));
        // A balance other than "0" shows that the rewarded start also credited the account.
        assertNotEquals("0", prefs().getString("balance", "0"));

        // the dialog's end sends no second start (the app's requests go out one after another)
        advance(Duration.ofSeconds(10));
        // The access log is measured here so the wait below searches only requests sent after this
        // point.
        int before = accessLog().length();
        click(home, R.id.bottom_home);
        waitUntil("user data", () -> {
            try {
                return accessLog().substring(before).contains("get_view_homescrdata.php?i=" + userID);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number
        // of matches: one start request gives two pieces. The trailing "&" stops a longer id that
        // shares this prefix from matching.
        assertEquals(1, accessLog().split("miningapi\\.php\\?a=" + userID + "&", -1).length - 1);
    }

    @Test
    public void maxRewardedGrantsTheHourlyBonusAndTheDueInterstitialShows() {
        loggedInAccount();
        String reward = unique("reward-");
        // Only the interstitial switch is on, so the tasks screen is expected to show the
        // interstitial.
        maxSettings(unique("native-"), reward, "inter");
        extra_tasks tasks = extraTasks();
        // A non-zero ads_time_extra_bonus_inter is the sign that the interstitial was shown.
        waitUntil("interstitial hidden", () -> prefs().getLong("ads_time_extra_bonus_inter", 0) != 0);
        assertTrue(log("AppLovinSdk").contains("interstitial shown " + prefs().getString("max_inter_ads_id", "")));

        click(tasks, R.id.extra_task_hourly_bonus);
        waitForToast("Hourly Bonus of 10 Claimed");
        assertTrue(log("AppLovinSdk").contains("rewarded shown " + reward));
        // A new account starts at zero, so after the 10-point bonus both the stored balance and
        // the top bar read "10".
        assertEquals("10", prefs().getString("balance", ""));
        assertEquals("10", tasks.txt_balance_topbar.getText().toString());
    }

    @Test
    public void maxRewardedOnTheSpinWheelGrantsTheWin() {
        loggedInAccount();
        String reward = unique("reward-");
        // No switch is passed: the spin wheel uses the rewarded id even when every MAX switch is
        // off.
        maxSettings(unique("native-"), reward);
        extra_tasks tasks = extraTasks();
        click(tasks, R.id.extra_task_spins);
        spinwheelscr spin = Robolectric.buildActivity(spinwheelscr.class, shadowOf(tasks).getNextStartedActivity())
                .setup().get();
        click(spin, R.id.arrow);
        advance(Duration.ofSeconds(10)); // the wheel turns a step a frame, then the popup comes after 1 s
        Dialog popup = ShadowDialog.getLatestDialog();
        // Non-digits are stripped from the popup text, so "You won 25 points" becomes "25".
        String won = ((TextView) popup.findViewById(R.id.win_text)).getText().toString().replaceAll("\\D", "");
        popup.findViewById(R.id.button).performClick();
        waitForToast("Bonus Claimed");
        assertTrue(log("AppLovinSdk").contains("rewarded shown " + reward));
        // The account starts at zero, so the balance must equal the points won.
        waitUntil("balance " + won, () -> won.equals(prefs().getString("balance", "")));
    }

    @Test
    public void appOpenAdShowsAfterTheNativeAdAndWhenTheAppComesToTheFront() {
        loggedInAccount();
        maxSettings(unique("native-"), unique("reward-"), "native", "appopen");
        String shown = "app open shown " + prefs().getString("max_appopen_ads_id", "");
        home();
        waitUntil("app-open ad", () -> prefs().getLong("ads_time_extra_bonus_openapp", 0) != 0);
        long first = prefs().getLong("ads_time_extra_bonus_openapp", 0);
        // The stored time is about ten minutes (600,000 ms) after now, within one second.
        assertEquals(System.currentTimeMillis() + 600_000, first, 1_000);

        // the process goes to the background and back to the front (the screens of the test's earlier
        // steps are never stopped, so the process would not leave the front by itself)
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Three pieces from the split mean exactly two "app open shown" lines: the first ad and
        // the one shown on return to the front.
        waitUntil("second app-open ad", () -> log("AppLovinSdk").split(shown, -1).length == 3);
    }

    @Test
    public void unityInterstitialScreenInitializesLoadsAndShows() {
        // No login is needed; the screen alone initializes Unity Ads, loads the interstitial and
        // shows it.
        Robolectric.buildActivity(ShowUnityInterstitialAd.class).setup();
        waitUntil("interstitial complete",
                () -> log("UnityAdsExample").contains("onUnityAdsShowComplete: Interstitial_Android"));
        assertTrue(log("UnityAdsExample").contains("onUnityAdsShowStart: Interstitial_Android"));
        // The "initialize" line under the UnityAds tag shows that the screen passed its game id to
        // the SDK.
        assertTrue(log("UnityAds").contains("initialize YOUR_UNITY_GAME_ID"));
    }

    @Test
    public void homeInitializesOneSignalAsksThePermissionAndLogsTheUserIn() {
        loggedInAccount();
        // Granting POST_NOTIFICATIONS in advance lets the permission request log "permission
        // true".
        shadowOf((Application) context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        String userId = prefs().getString("userID", "");
        assertFalse(userId.isEmpty());
        home();
        // The trailing newline makes the check fail when only a prefix of the user id was sent.
        waitUntil("OneSignal login", () -> log("OneSignal").contains("login " + userId + "\n"));
        // startsWith checks the order: initialize first, then the permission answer, both before
        // the login line.
        assertTrue(log("OneSignal").startsWith("init YOUR_ONESIGNAL_APP_ID\npermission true\n"));
    }

    @Test
    public void failedMaxLoadsAreReportedAndMiningStartsThroughUnity() throws IOException {
        loggedInAccount();
        // Empty native and rewarded ids make every MAX load fail with "Invalid ad unit id".
        maxSettings("", "", "native", "banner");
        prefs().edit().putString("mining_ad_type", "MAX").apply();
        // Each failed load is expected to reach the backend as this exact report line, signed and
        // tagged with the user id.
        String report = "signature=valid a=" + prefs().getString("userID", "") + " m=Invalid ad unit id t=Load";
        // The error log is kept across runs, so only text written after this length is searched.
        int from = errorLog().length();
        home_area home = home();
        // three native loads and the rewarded preload fail, each reported
        waitUntil("error reports", () -> errorLines(from, report) == 4);
        // The failed rewarded preload must not show a Unity ad before the user starts mining.
        assertFalse("no ad before the user starts mining", log("UnityAds").contains("show start "));
        assertEquals(View.GONE, home.nativeAdlayoutCard.getVisibility());
        assertEquals(View.GONE, home.referNativeAdLayout.getVisibility());
        assertEquals(View.GONE, home.newsNativeAdLayout.getVisibility());

        click(home, R.id.start_mining_card);
        // Moving the clock past the starting dialog's 10 seconds lets mining start by the Unity
        // path after the MAX rewarded ad has failed.
        advance(Duration.ofSeconds(10));
        waitUntil("mining session", () -> "Active".equals(prefs().getString("mining_session_status", "")));
        assertTrue(log("UnityAds").contains("show start "));
    }
}

/*
 * Robolectric tests of the games and tasks screen's three bonuses (hourly bonus, spin wheel and
 * scratch card), run against the backend for a new logged-in account. Each test opens home, opens
 * the tasks screen from home's games card, and opens a game from the tasks screen, always building
 * the next screen from the intent the previous one started. claim plays a game, opens the win
 * popup, presses its button and waits for the toast the claim produces. The test then checks the
 * top-bar text, the stored balance and the stored next-claim time. Network failure is set with
 * offline() and always undone with online() in a finally block, because the proxy system
 * properties it sets outlive the test.
 */
package com.valbefen.app;

import static com.valbefen.app.AppTestSupport.advance;
import static com.valbefen.app.AppTestSupport.click;
import static com.valbefen.app.AppTestSupport.errorLog;
import static com.valbefen.app.AppTestSupport.loggedInAccount;
import static com.valbefen.app.AppTestSupport.offline;
import static com.valbefen.app.AppTestSupport.online;
import static com.valbefen.app.AppTestSupport.prefs;
import static com.valbefen.app.AppTestSupport.waitForToast;
import static com.valbefen.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.anupkumarpanwar.scratchview.ScratchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {
    /**
     * One minute in milliseconds, used by assertAbout for the 59-minute cool-downs.
     */
    private static final long MINUTE = 60_000;
    /**
     * The toast the app shows when a spin or scratch claim fails on the server or on the network.
     */
    private static final String WRONG = "Something went Wrong ! - Contact Support Now";

    @Test
    public void hourlyBonusCreditsTheServerBalanceAndStartsTheCountdown() {
        loggedInAccount();
        extra_tasks tasks = gamesAndTasks(home());
        // A new account shows a zero balance and an idle countdown before any claim.
        assertEquals("0", text(tasks, R.id.txt_balance_topbar));
        assertEquals("00:00:00", text(tasks, R.id.remaining_time_hourlybonus));

        // The time is taken before the click, so the stored end time minus this value is about 59
        // minutes.
        long before = System.currentTimeMillis();
        click(tasks, R.id.extra_task_hourly_bonus);
        waitForToast("Hourly Bonus of 10 Claimed");
        assertEquals("10", text(tasks, R.id.txt_balance_topbar));
        assertEquals("10", prefs().getString("balance", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertAbout(59, prefs().getLong("extra_bonus_hourly_bonus_end_time", 0) - before);
        // One second must pass for the countdown to redraw as "00:5x".
        advance(Duration.ofSeconds(1));
        assertTrue(text(tasks, R.id.remaining_time_hourlybonus).startsWith("00:5"));

        // A second claim during the cool-down gives an "Oops" toast with the time left and leaves
        // the balance unchanged.
        click(tasks, R.id.extra_task_hourly_bonus);
        String oops = ShadowToast.getTextOfLatestToast();
        assertTrue(oops, oops.matches("Oops! - 00:5\\d:\\d\\d time left to claim"));
        assertEquals("10", text(tasks, R.id.txt_balance_topbar));
    }

    @Test
    public void spinWheelWinIsClaimedAndTheNextSpinCountsDown() {
        loggedInAccount();
        spinwheelscr spin = open(gamesAndTasks(home()), R.id.extra_task_spins, spinwheelscr.class);
        long before = System.currentTimeMillis();
        int won = claim(() -> click(spin, R.id.arrow), "Bonus Claimed");
        waitUntil("new balance", () -> String.valueOf(won).equals(text(spin, R.id.txt_balance_topbar)));
        assertEquals(String.valueOf(won), prefs().getString("balance", ""));
        // The next spin is stored about 59 minutes ahead, within half a minute.
        assertAbout(59, prefs().getLong("extra_bonus_spin_next_time", 0) - before);
        advance(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, spin.findViewById(R.id.spin_time_left_layout).getVisibility());
        assertTrue(text(spin, R.id.remaining_time_spin).startsWith("00:5"));
    }

    @Test
    public void scratchCardRevealIsClaimedAndTheNextScratchCountsDown() {
        loggedInAccount();
        scratchcardscr card = open(gamesAndTasks(home()), R.id.extra_task_scratch_card, scratchcardscr.class);
        // The amount is visible under the scratch layer before scratching, and the win popup must
        // report the same number.
        String amount = text(card, R.id.amount_points);
        long before = System.currentTimeMillis();
        // reveal() uncovers the card without touch events, which triggers the same win popup as
        // scratching.
        int won = claim(() -> ((ScratchView) card.findViewById(R.id.scratch_view)).reveal(), "Bonus Claimed");
        assertEquals(amount, String.valueOf(won));
        waitUntil("new balance", () -> amount.equals(text(card, R.id.txt_balance_topbar)));
        assertEquals(amount, prefs().getString("balance", ""));
        assertAbout(59, prefs().getLong("extra_bonus_scratch_next_time", 0) - before);
        assertEquals(View.VISIBLE, card.findViewById(R.id.scratch_time_left_layout).getVisibility());
        assertTrue(text(card, R.id.remaining_time_scratch).startsWith("00:5"));
    }

    /** The server refuses a bonus that is not due yet, once the app's own wait is cleared. */
    @Test
    public void bonusesNotDueOnTheServerAreRefused() {
        loggedInAccount();
        home_area home = home();
        extra_tasks tasks = gamesAndTasks(home);
        click(tasks, R.id.extra_task_hourly_bonus);
        waitForToast("Hourly Bonus of 10 Claimed");
        spinwheelscr spin = open(tasks, R.id.extra_task_spins, spinwheelscr.class);
        int spun = claim(() -> click(spin, R.id.arrow), "Bonus Claimed");
        scratchcardscr card = open(tasks, R.id.extra_task_scratch_card, scratchcardscr.class);
        int scratched = claim(() -> ((ScratchView) card.findViewById(R.id.scratch_view)).reveal(), "Bonus Claimed");
        // The balance is the 10-point hourly bonus plus both wins, for example 10 + 20 + 15 = 45.
        String balance = String.valueOf(10 + spun + scratched);
        waitUntil("balance", () -> balance.equals(text(card, R.id.txt_balance_topbar)));
        // Removing the stored next times lifts the app's own wait; commit() writes them at once,
        // so the next claims go to the server, which still refuses them.
        prefs().edit().remove("extra_bonus_hourly_bonus_end_time").remove("extra_bonus_spin_next_time")
                .remove("extra_bonus_scratch_next_time").commit();

        // A new tasks screen is opened so it reads the cleared preferences.
        extra_tasks again = gamesAndTasks(home);
        click(again, R.id.extra_task_hourly_bonus);
        // The hourly refusal is shown in error_text instead of a toast, and the progress dialog is
        // closed.
        waitUntil("refusal", () -> again.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The refusal is also reported to the backend's error log with this message.
        waitUntil("error report", () -> log().contains("m=Hourly Bonus AD Failed Ad Not Shown"));
        assertEquals(balance, text(again, R.id.txt_balance_topbar));

        spinwheelscr spin2 = open(again, R.id.extra_task_spins, spinwheelscr.class);
        // The spin and scratch refusals both end in the WRONG toast with the popup closed.
        claim(() -> click(spin2, R.id.arrow), WRONG);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        scratchcardscr card2 = open(again, R.id.extra_task_scratch_card, scratchcardscr.class);
        claim(() -> ((ScratchView) card2.findViewById(R.id.scratch_view)).reveal(), WRONG);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The tasks screen is loaded again before the stored balance is compared, which must still
        // equal the earlier total.
        gamesAndTasks(home);
        assertEquals(balance, prefs().getString("balance", ""));
    }

    /** A claim that failed on the network leaves the screen ready for the next one. */
    @Test
    public void hourlyBonusCanBeClaimedAgainAfterTheNetworkFailed() {
        loggedInAccount();
        extra_tasks tasks = gamesAndTasks(home());
        // offline() points HTTPS at a closed local port, so the claim request cannot connect.
        offline();
        try {
            click(tasks, R.id.extra_task_hourly_bonus);
            // The failure is shown in error_text and the progress dialog is closed, which leaves
            // the card ready to be clicked again.
            waitUntil("failure shown", () -> tasks.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            online();
        }
        click(tasks, R.id.extra_task_hourly_bonus);
        waitForToast("Hourly Bonus of 10 Claimed");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void spinWheelClaimThatFailedOnTheNetworkIsClaimedOnTheNextSpin() {
        loggedInAccount();
        extra_tasks tasks = gamesAndTasks(home());
        spinwheelscr spin = open(tasks, R.id.extra_task_spins, spinwheelscr.class);
        offline();
        try {
            // The win popup still appears offline; the claim fails with the WRONG toast.
            claim(() -> click(spin, R.id.arrow), WRONG);
        } finally {
            online();
        }
        // The next spin on the same screen claims normally once the network is back.
        int won = claim(() -> click(spin, R.id.arrow), "Bonus Claimed");
        waitUntil("new balance", () -> String.valueOf(won).equals(text(spin, R.id.txt_balance_topbar)));
    }

    @Test
    public void scratchCardOpensWithOneStoredValueAndTellsWhenItsDataFails() {
        loggedInAccount();
        extra_tasks tasks = gamesAndTasks(home());
        // A stored list with one value makes the shown amount 25, with no choice left to chance.
        prefs().edit().putString("bonus_settings_scratch_values", "[25]").apply();
        offline();
        try {
            ShadowToast.reset();
            scratchcardscr card = open(tasks, R.id.extra_task_scratch_card, scratchcardscr.class);
            assertEquals("25", text(card, R.id.amount_points));
            // With no network, the screen's data request fails and shows the WRONG toast.
            waitForToast(WRONG);
            // The loading shimmer is stopped after the failure, not left running.
            assertFalse(card.shimmer_layout.isAnimationStarted());
        } finally {
            online();
        }
    }

    @Test
    public void gamesAfterLogoutAskToLogInAgain() {
        loggedInAccount();
        home_area home = home();
        home.settings_logout(null); // clears the session; home closes 100 ms later
        click(home, R.id.home_card_goto_games_and_task);
        // Toasts are cleared only after the click, so the wait below can match only a toast from
        // the new screen.
        ShadowToast.reset();
        extra_tasks tasks = Robolectric.buildActivity(extra_tasks.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitForToast("Please login again to continue!");
        // After logout the tasks layout stays hidden.
        assertEquals(View.GONE, tasks.findViewById(R.id.tasks_layout).getVisibility());
    }

    private static home_area home() {
        return Robolectric.buildActivity(home_area.class).setup().get();
    }

    private static extra_tasks gamesAndTasks(home_area home) {
        extra_tasks tasks = open(home, R.id.home_card_goto_games_and_task, extra_tasks.class);
        // The tasks layout becomes visible only once the screen's data has loaded.
        waitUntil("tasks shown", () -> tasks.findViewById(R.id.tasks_layout).getVisibility() == View.VISIBLE);
        return tasks;
    }

    private static <T extends Activity> T open(Activity from, int card, Class<T> screen) {
        // click() fails unless the card is shown, then the screen it started is built from its
        // intent.
        click(from, card);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Plays a game until its win popup shows, claims the win through the ad and returns the points won. */
    private static int claim(Runnable play, String toast) {
        // Both shadows are reset so the latest dialog is this game's popup and a toast from
        // earlier cannot satisfy the wait.
        ShadowDialog.reset();
        ShadowToast.reset();
        play.run();
        // The clock is advanced 10 seconds so the game's animation and the delayed popup run
        // without real waiting.
        advance(Duration.ofSeconds(10)); // the wheel turns a step a frame, the popup follows a second later
        waitUntil("win popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        String won = ((TextView) popup.findViewById(R.id.win_text)).getText().toString();
        // The popup must read "You won N points"; anything else fails here with the text shown.
        assertTrue(won, won.matches("You won \\d+ points"));
        popup.findViewById(R.id.button).performClick();
        waitForToast(toast);
        // Non-digits are stripped from the popup text, so "You won 25 points" returns 25.
        return Integer.parseInt(won.replaceAll("\\D", ""));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertAbout(long minutes, long millis) {
        // A value counts as minutes when it is off by less than half a minute: for 59 minutes
        // (3,540,000 ms), anything between 3,510,000 and 3,570,000 ms, both bounds excluded,
        // passes.
        assertTrue(millis + " ms", Math.abs(millis - minutes * MINUTE) < MINUTE / 2);
    }

    private static String log() {
        try {
            return errorLog();
        } catch (Exception e) {
            // The checked exception is turned into an AssertionError so this can run inside a
            // waitUntil lambda.
            throw new AssertionError(e);
        }
    }
}

package com.valbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** Drives the app's own screens against the stand-in backend that the build starts beside the tests. */
final class AppTestSupport {
    static final Path BACKEND_DIR = Paths.get("target", "backend");
    private static final AtomicLong SEQUENCE = new AtomicLong(System.nanoTime());

    private AppTestSupport() {
    }

    static String unique(String prefix) {
        return prefix + SEQUENCE.incrementAndGet();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper, letting the app's AsyncTasks reach the server, until the condition holds;
     * the looper's clock moves on by 10 ms a round, so that the app's short delays pass.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("view is shown", view.isShown());
        view.performClick();
    }

    /** Clicks the shown view whose text is the given label (views the code never looks up have no id). */
    static void clickText(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !((TextView) view).getText().toString().equals(label));
        assertEquals("views shown as " + label, 1, found.size());
        found.get(0).performClick();
    }

    /** The screen that the activity started, built and shown as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Device set-up: the Android id that the sign-up sends. */
    static void setDeviceId(String deviceId) {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Device set-up: no network, so every request of the app fails to connect; online() ends it. */
    static void offline() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    static void online() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    static login_activity launcher() {
        return Robolectric.buildActivity(login_activity.class).setup().get();
    }

    /** Signs up on the sign-up card of the launcher and waits for the app's answer. */
    static String signUp(login_activity activity, String email, String password, String name, String referCode) {
        ShadowToast.reset();
        click(activity, R.id.dosignupText);
        type(activity, R.id.signupusername, email);
        type(activity, R.id.signuppassword, password);
        type(activity, R.id.signup_name, name);
        type(activity, R.id.signup_referalcode, referCode);
        click(activity, R.id.signupButton);
        waitUntil("sign-up answer", () -> activity.signupButton.getVisibility() == View.VISIBLE);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs up a new account from a new device and returns its email; the password is "secret1". */
    static String newAccount(String referCode) {
        String email = unique("user") + "@example.com";
        setDeviceId(unique("device-"));
        assertTrue(signUp(launcher(), email, "secret1", "Test User", referCode).startsWith("Signup Success"));
        return email;
    }

    /** Logs in on the login card and returns the screen the app starts (home_area on success), or null. */
    static Intent logIn(login_activity activity, String email, String password) {
        ShadowToast.reset();
        type(activity, R.id.loginusername, email);
        type(activity, R.id.loginpassword, password);
        click(activity, R.id.loginButton);
        waitUntil("login answer", () -> activity.loginButton.getVisibility() == View.VISIBLE
                || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs up and logs in a new account, leaving the preferences as login leaves them. */
    static String loggedInAccount() {
        String email = newAccount("");
        Intent home = logIn(launcher(), email, "secret1");
        assertTrue(home != null && home.getComponent().getClassName().endsWith("home_area"));
        return email;
    }

    static String latestMail(String email) throws IOException {
        List<String> lines = Files.readAllLines(BACKEND_DIR.resolve("maildrop.txt"), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains("to=" + email + " ")) {
                return lines.get(i);
            }
        }
        return null;
    }

    static String otpOf(String mail) {
        return mail.replaceAll(".* otp=(\\d+).*", "$1");
    }

    /** The request lines that the backend received, as a web server logs them. */
    static String accessLog() throws IOException {
        return new String(Files.readAllBytes(BACKEND_DIR.resolve("access.log")), StandardCharsets.UTF_8);
    }

    static String errorLog() throws IOException {
        Path log = BACKEND_DIR.resolve("errors.log");
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }
}

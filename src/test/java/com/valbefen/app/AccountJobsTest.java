/*
 * Drives login_activity under Robolectric through sign-up, login, referral, password reset and
 * error reporting. The tests check toasts, view visibility, stored preferences and the intents the
 * activity starts. Helpers from AppTestSupport create accounts, read the latest mail for OTPs,
 * take the app offline and online, and read the access and error logs. Because of this, most
 * checks wait for an answer rather than assume one.
 */
package com.valbefen.app;

import static com.valbefen.app.AppTestSupport.accessLog;
import static com.valbefen.app.AppTestSupport.click;
import static com.valbefen.app.AppTestSupport.errorLog;
import static com.valbefen.app.AppTestSupport.latestMail;
import static com.valbefen.app.AppTestSupport.launcher;
import static com.valbefen.app.AppTestSupport.logIn;
import static com.valbefen.app.AppTestSupport.newAccount;
import static com.valbefen.app.AppTestSupport.offline;
import static com.valbefen.app.AppTestSupport.online;
import static com.valbefen.app.AppTestSupport.otpOf;
import static com.valbefen.app.AppTestSupport.prefs;
import static com.valbefen.app.AppTestSupport.setDeviceId;
import static com.valbefen.app.AppTestSupport.signUp;
import static com.valbefen.app.AppTestSupport.type;
import static com.valbefen.app.AppTestSupport.unique;
import static com.valbefen.app.AppTestSupport.waitForToast;
import static com.valbefen.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void signUpMakesTheAccountAndFillsTheLoginCard() {
        // Each test launches a fresh activity, and a unique email and device id keep it clear of
        // accounts made by earlier runs.
        login_activity activity = launcher();
        String email = unique("new") + "@example.com";
        setDeviceId(unique("device-"));
        assertEquals("Signup Success! - Please Login Now", signUp(activity, email, "pass123", "New Person", ""));
        assertEquals(View.VISIBLE, activity.lg_layout.getVisibility());
        assertEquals(View.GONE, activity.sp_layout.getVisibility());
        // A successful sign-up copies the email and password into the login card.
        assertEquals(email, activity.lgusername.getText().toString());
        assertEquals("pass123", activity.lgpass.getText().toString());
    }

    @Test
    public void signUpRefusesTakenEmailTakenDeviceAndEmptyFields() {
        // The argument is the referral code to sign up with; an empty string means none.
        String email = newAccount("");
        login_activity activity = launcher();
        setDeviceId(unique("device-"));
        assertEquals("Email Already Registered With us", signUp(activity, email, "x1", "Again", ""));

        // the device of the previous sign-up is taken now
        String device = unique("device-");
        // Reusing one device id for a second account is refused, even with a new email.
        setDeviceId(device);
        assertTrue(signUp(launcher(), unique("a") + "@example.com", "x1", "First", "").startsWith("Signup Success"));
        setDeviceId(device);
        assertEquals("Device Already Registered With us",
                signUp(launcher(), unique("b") + "@example.com", "x1", "Second", ""));

        login_activity empty = launcher();
        click(empty, R.id.dosignupText);
        type(empty, R.id.signupusername, unique("c") + "@example.com");
        // Only the email is typed, so the name check refuses the form and the button stays usable.
        click(empty, R.id.signupButton);
        assertEquals("Please Enter Your Valid Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.signupButton.getVisibility());
    }

    @Test
    public void referralCodeCountsForTheReferrer() {
        String referrer = newAccount("");
        Intent home = logIn(launcher(), referrer, "secret1");
        assertNotNull(home);
        // OwnCode is the referrer's own code, which the preferences hold after login.
        String code = prefs().getString("OwnCode", "");
        assertEquals("0", prefs().getString("totalrefer", ""));

        // Signing up with that code should raise the referrer's count, which only shows after the
        // referrer logs in again.
        newAccount(code);
        assertNotNull(logIn(launcher(), referrer, "secret1"));
        // This is polled, since the stored count changes only once the refreshed data comes back.
        waitUntil("referral count", () -> "1".equals(prefs().getString("totalrefer", "")));
    }

    @Test
    public void logInOpensHomeWithTheUsersData() {
        String email = newAccount("");
        // logIn returns the intent that was started, or null when login fails.
        Intent home = logIn(launcher(), email, "secret1");
        assertNotNull(home);
        assertEquals(home_area.class.getName(), home.getComponent().getClassName());
        // The display name is read from "userName", not the "name" key that HomeUserDataTask
        // writes.
        assertEquals("Test User", prefs().getString("userName", ""));
        assertEquals(email, prefs().getString("email", ""));
        assertEquals("Active", prefs().getString("status", ""));
        assertEquals("0", prefs().getString("balance", ""));
    }

    @Test
    public void wrongPasswordAndBlockedAccountAreRefused() throws Exception {
        String email = newAccount("");
        login_activity activity = launcher();
        // A wrong password starts nothing and puts the loading animation away.
        assertNull(logIn(activity, email, "wrong"));
        assertEquals("Invalid Credentials ! - Please Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.login_btn_lottie.getVisibility());
        // the failure is reported with the password hidden
        waitUntil("error report", () -> {
            try {
                // The error line carries the account and message; the check below makes sure the
                // password is absent.
                return errorLog().contains("a=" + email + " m=Login Failed - Data 0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // This runs after the wait, so the reported line is already in the log.
        assertTrue(!errorLog().contains("p=wrong"));

        // A seeded blocked account is refused before any user id is stored.
        assertNull(logIn(launcher(), "blocked.user@example.com", "blocked123"));
        assertEquals("Your Account has been Blocked - Contact Our Support team For More Info",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("userID", ""));

        login_activity empty = launcher();
        // Clicking with empty fields checks the email first.
        click(empty, R.id.loginButton);
        assertEquals("Please Enter Your Registered Email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordByOtpThenLogInWithTheNewOne() throws Exception {
        String email = newAccount("");
        login_activity activity = launcher();
        // The reset card is visible as soon as the activity starts.
        assertEquals(View.VISIBLE, activity.lg_reset.getVisibility());
        type(activity, R.id.resetpassusername, email);
        click(activity, R.id.sendotpButton);
        waitForToast("OTP Sent - Check MailBox");
        // The OTP is taken from the newest mail to that address.
        String otp = otpOf(latestMail(email));

        type(activity, R.id.otp_field, otp);
        click(activity, R.id.verifyotpButton);
        waitForToast("OTP Verified");
        type(activity, R.id.resetpass_field, "renewed9");
        click(activity, R.id.resetpassButton);
        waitForToast("Password Updated");
        assertEquals(View.GONE, activity.lg_reset.getVisibility());
        // After the reset, the login card already holds the new password.
        assertEquals("renewed9", activity.lgpass.getText().toString());

        assertNotNull(logIn(activity, email, "renewed9"));
        // passwords and OTPs travel in request bodies, so no request line in the server's log holds them
        assertFalse(accessLog().contains("renewed9") || accessLog().contains("secret1") || accessLog().contains("otp=" + otp));
    }

    @Test
    public void resetAndLoginStepsSayWhatWentWrongWhenTheNetworkFails() throws Exception {
        String email = newAccount("");
        login_activity activity = launcher();
        type(activity, R.id.resetpassusername, email);
        // offline and online are paired through finally, so a failed assertion does not leave
        // later steps without network.
        offline();
        try {
            click(activity, R.id.sendotpButton);
            // A send with no network ends in the generic toast, and the send button comes back.
            waitForToast("Something Went Wrong ! - Please Try Again");
            assertEquals(View.VISIBLE, activity.sendotpButton.getVisibility());
        } finally {
            online();
        }
        click(activity, R.id.sendotpButton);
        waitForToast("OTP Sent - Check MailBox");
        offline();
        try {
            ShadowToast.reset();
            type(activity, R.id.otp_field, otpOf(latestMail(email)));
            click(activity, R.id.verifyotpButton);
            // Verifying with no network gives the same toast and keeps the verify button.
            waitForToast("Something Went Wrong ! - Please Try Again");
            assertEquals(View.VISIBLE, activity.verifyotpButton.getVisibility());

            ShadowToast.reset();
            // Called directly, so the reset request runs whatever the reset button's visibility.
            activity.resetpass_btn_fn(null);
            waitForToast("Something Went Wrong ! - Please Try Again");
            assertEquals(View.GONE, activity.reset_btn_lottie.getVisibility());
        } finally {
            online();
        }

        // the network drops between the login answer and the user data
        login_activity login = launcher();
        type(login, R.id.loginusername, email);
        type(login, R.id.loginpassword, "secret1");
        click(login, R.id.loginButton);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs the queued main-thread work, then spins while the looper stays idle; the spin ends
        // once the login answer posts back to the main thread.
        looper.idle();
        // The 20,000 ms upper bound makes the wait end even if no answer arrives.
        long end = System.currentTimeMillis() + 20_000;
        while (looper.isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // The network is cut only after the first answer has posted back, so the following request
        // is the one that fails.
        offline();
        try {
            waitUntil("login button back", () -> login.loginButton.getVisibility() == View.VISIBLE);
            assertEquals("Something went Wrong ! - Contact Support Now", ShadowToast.getTextOfLatestToast());
            // No home screen is opened when the user data cannot be fetched.
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            online();
        }
    }

    @Test
    public void resetAnswersUnknownEmailMailFailureWrongAndExpiredOtpAndIllegalReset() throws Exception {
        login_activity activity = launcher();
        type(activity, R.id.resetpassusername, unique("nobody") + "@example.com");
        click(activity, R.id.sendotpButton);
        waitForToast("Oops! Email Not Registered with us!");
        assertEquals(View.VISIBLE, activity.sendotpButton.getVisibility());

        // An address at the .invalid domain cannot receive mail, so sending the OTP fails.
        String undeliverable = unique("user") + "@mail.invalid";
        setDeviceId(unique("device-"));
        assertTrue(signUp(launcher(), undeliverable, "secret1", "No Mail", "").startsWith("Signup Success"));
        type(activity, R.id.resetpassusername, undeliverable);
        click(activity, R.id.sendotpButton);
        waitForToast("Oops! OTP Could not be sent - Contact Support!");

        String email = newAccount("");
        type(activity, R.id.resetpassusername, email);
        click(activity, R.id.sendotpButton);
        waitForToast("OTP Sent - Check MailBox");
        String otp = otpOf(latestMail(email));
        // a reset before the OTP is verified is refused
        type(activity, R.id.otp_field, otp);
        type(activity, R.id.resetpass_field, "never");
        activity.resetpass_btn_fn(null);
        // The refusal comes back as ResetPasswordTask's expired-OTP toast.
        waitForToast("OTP EXPIRED - Try Again");
        // Picks a six-digit code sure to differ from the real one: 111111 if the mailed OTP is
        // 000000, otherwise 000000.
        type(activity, R.id.otp_field, otp.equals("000000") ? "111111" : "000000");
        click(activity, R.id.verifyotpButton);
        waitForToast("Oops! Invalid OTP - Please Try Again");
        assertEquals("Resend OTP", activity.sendotpButton.getText().toString());

        // the seed account's OTP was issued long ago
        type(activity, R.id.resetpassusername, "otp.expired@example.com");
        type(activity, R.id.otp_field, "246810");
        click(activity, R.id.verifyotpButton);
        // Verifying it takes VerifyOtpTask's ERR_OTP_EXPIRED branch.
        waitForToast("OTP EXPIRED - Try Again");
    }

    @Test
    public void forgotPasswordOpensTheBrowser() {
        login_activity activity = launcher();
        click(activity, R.id.forgot_pass_btn_loginsection);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The browser intent goes to the fixed forgot-password page.
        assertEquals("https://app.boraxcoin.network/user/forgotpassword.php", intent.getDataString());
    }

    @Test
    public void errorReportReachesTheBackendLog() throws Exception {
        String marker = unique("report-");
        // The message holds an ampersand to show that special characters arrive intact in the
        // logged line.
        sendErrortoServer.sendErrorToServer("tester", "Something & broke " + marker, "Short", "BCX App");
        waitUntil("error log line", () -> {
            try {
                // The whole line must appear, including the signature check and each field in
                // order.
                return errorLog().contains("signature=valid a=tester m=Something & broke " + marker + " t=Short n=BCX App");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}

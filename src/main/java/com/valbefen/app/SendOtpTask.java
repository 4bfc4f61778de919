/*
 * Asks the server to mail a one-time password for the reset flow. A GET is made off the main
 * thread, and the first line of the answer picks the screen state. On "1" the OTP field and verify
 * button appear. Each failure shows its own toast and brings the send button back, and every path
 * stops the loading animation.
 */
package com.valbefen.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

class SendOtpTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final login_activity activity;

    SendOtpTask(login_activity activity) {
        this.activity = activity;
    }

    protected void onPostExecute(String result) {
        if (result.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("ERR_RES_U011")) {
            Toast.makeText(activity.getApplicationContext(), "Oops! Email Not Registered with us!", Toast.LENGTH_SHORT).show();
            activity.reset_email.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("ERR_RES_SENDMAIL_U500")) {
            Toast.makeText(activity.getApplicationContext(), "Oops! OTP Could not be sent - Contact Support!", Toast.LENGTH_SHORT).show();
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("1")) {
            Toast.makeText(activity.getApplicationContext(), "OTP Sent - Check MailBox", Toast.LENGTH_SHORT).show();
            activity.verifyotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
            activity.reset_otp.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(args[0]).openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                // Only the first line of the answer is compared; a null at end of stream becomes
                // "" and takes the generic branch.
                return Objects.toString(reader.readLine(), "");
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            return Objects.toString(e.getMessage(), "");
        }
    }
}

/*
 * Checks the OTP typed into the reset flow. doInBackground POSTs a form and reads the first line
 * of the answer, and onPostExecute turns it into the next screen state. On "1" the new-password
 * field and reset button appear, and the send and verify buttons go. On an expired or wrong OTP
 * the field is marked and the send button turns into a resend. Every path stops the loading
 * animation.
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

class VerifyOtpTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final login_activity activity;

    VerifyOtpTask(login_activity activity) {
        this.activity = activity;
    }

    protected void onPostExecute(String result) {
        // This is the server code for an OTP past its lifetime.
        if (result.equals("ERR_OTP_EXPIRED")) {
            Toast.makeText(activity.getApplicationContext(), "OTP EXPIRED - Try Again", Toast.LENGTH_SHORT).show();
            activity.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.sendotpButton.setText("Resend OTP");
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.verifyotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Oops! Invalid OTP - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.sendotpButton.setText("Resend OTP");
            activity.verifyotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("1")) {
            activity.reset_pass.setVisibility(View.VISIBLE);
            activity.sendotpButton.setVisibility(View.GONE);
            activity.verifyotpButton.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "OTP Verified", Toast.LENGTH_SHORT).show();
            activity.resetpassButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.verifyotpButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(args[0]).openConnection();
            // The form from args[1] is written as the POST body before getInputStream sends the
            // request; writing after the response has been read is refused by HttpURLConnection.
            networkCall.sendForm(httpURLConnection, args[1]);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                return Objects.toString(reader.readLine(), "");
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            return Objects.toString(e.getMessage(), "");
        }
    }
}

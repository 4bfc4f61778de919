/*
 * Sets the new password in the login screen's reset flow. doInBackground POSTs a form to a URL and
 * reads the first line of the answer, and onPostExecute maps that line to one of four screen
 * states. On success the reset card is swapped for the login card, with the email and new password
 * already filled in. Every other outcome brings the reset button back and stops the loading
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

class ResetPasswordTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final login_activity activity;

    ResetPasswordTask(login_activity activity) {
        this.activity = activity;
    }

    protected void onPostExecute(String result) {
        // Either code is reported as an expired OTP, and a reset tried before the OTP is verified
        // lands here too.
        if (result.equals("ERR_ILLEGAL_OTP") || result.equals("ERR_INVALID_ACTION_RESETPASS")) {
            Toast.makeText(activity.getApplicationContext(), "OTP EXPIRED - Try Again", Toast.LENGTH_SHORT).show();
            activity.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.sendotpButton.setText("Resend OTP");
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.resetpassButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Oops! Invalid OTP - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.sendotpButton.setVisibility(View.VISIBLE);
            activity.sendotpButton.setText("Resend OTP");
            activity.resetpassButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        } else if (result.equals("1")) {
            activity.reset_pass.setVisibility(View.VISIBLE);
            activity.sendotpButton.setVisibility(View.GONE);
            activity.verifyotpButton.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "Password Updated", Toast.LENGTH_SHORT).show();
            activity.resetpassButton.setVisibility(View.GONE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
            activity.lg_main.setVisibility(View.VISIBLE);
            activity.lg_reset.setVisibility(View.GONE);
            // Copies the typed email and new password into the login fields, trimmed, so the user
            // can log in right away.
            activity.lgusername.setText(activity.reset_email.getText().toString().trim());
            activity.lgpass.setText(activity.reset_pass.getText().toString().trim());
        } else {
            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.resetpassButton.setVisibility(View.VISIBLE);
            activity.reset_btn_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(args[0]).openConnection();
            // This call must run before getInputStream, which sends the request; the form in
            // args[1] travels in the body instead of the URL.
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

package com.valbefen.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

class login_activity$4dbprocess extends AsyncTask<String, Void, String> implements dbprocess {
    final login_activity this$0;

    login_activity$4dbprocess(login_activity _this) {
        this.this$0 = _this;
    }

    protected void onPostExecute(String str) {
        if (str.equals("0")) {
            Toast.makeText(this.this$0.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        } else if (str.equals("ERR_RES_U011")) {
            Toast.makeText(this.this$0.getApplicationContext(), "Oops! Email Not Registered with us!", Toast.LENGTH_SHORT).show();
            this.this$0.reset_email.setBackgroundResource(R.drawable.custom_edittext_onerror);
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        } else if (str.equals("ERR_RES_SENDMAIL_U500")) {
            Toast.makeText(this.this$0.getApplicationContext(), "Oops! OTP Could not be sent - Contact Support!", Toast.LENGTH_SHORT).show();
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        } else if (str.equals("1")) {
            Toast.makeText(this.this$0.getApplicationContext(), "OTP Sent - Check MailBox", Toast.LENGTH_SHORT).show();
            this.this$0.verifyotpButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
            this.this$0.reset_otp.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this.this$0.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... strArr) {
        String str = strArr[0];
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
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

package com.valbefen.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

class login_activity$6dbprocess extends AsyncTask<String, Void, String> implements dbprocess {
    final login_activity this$0;

    login_activity$6dbprocess(login_activity _this) {
        this.this$0 = _this;
    }

    protected void onPostExecute(String str) {
        if (str.equals("ERR_ILLEGAL_OTP") || str.equals("ERR_INVALID_ACTION_RESETPASS")) {
            Toast.makeText(this.this$0.getApplicationContext(), "OTP EXPIRED - Try Again", Toast.LENGTH_SHORT).show();
            this.this$0.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            this.this$0.sendotpButton.setText("Resend OTP");
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.resetpassButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        } else if (str.equals("0")) {
            Toast.makeText(this.this$0.getApplicationContext(), "Oops! Invalid OTP - Please Try Again", Toast.LENGTH_SHORT).show();
            this.this$0.reset_otp.setBackgroundResource(R.drawable.custom_edittext_onerror);
            this.this$0.sendotpButton.setVisibility(View.VISIBLE);
            this.this$0.sendotpButton.setText("Resend OTP");
            this.this$0.resetpassButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        } else if (str.equals("1")) {
            this.this$0.reset_pass.setVisibility(View.VISIBLE);
            this.this$0.sendotpButton.setVisibility(View.GONE);
            this.this$0.verifyotpButton.setVisibility(View.GONE);
            Toast.makeText(this.this$0.getApplicationContext(), "Password Updated", Toast.LENGTH_SHORT).show();
            this.this$0.resetpassButton.setVisibility(View.GONE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
            this.this$0.lg_main.setVisibility(View.VISIBLE);
            this.this$0.lg_reset.setVisibility(View.GONE);
            this.this$0.lgusername.setText(this.this$0.reset_email.getText().toString().trim());
            this.this$0.lgpass.setText(this.this$0.reset_pass.getText().toString().trim());
        } else {
            Toast.makeText(this.this$0.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            this.this$0.resetpassButton.setVisibility(View.VISIBLE);
            this.this$0.reset_btn_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... strArr) {
        String str = strArr[0];
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            networkCall.sendForm(httpURLConnection, strArr[1]);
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

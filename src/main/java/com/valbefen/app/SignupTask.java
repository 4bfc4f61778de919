/*
 * Posts the signup form and turns the server's one-line reply code into feedback on the login
 * screen. doInBackground sends params[1] as a form to the URL in params[0] through
 * networkCall.sendForm. It returns the first response line, or the exception message on failure.
 * onPostExecute treats "1" as success, "2" as an email already in use, "3" as a device already
 * registered and "0" as a general failure. An empty reply, and any other text, is reported through
 * sendErrortoServer; unrecognised text also opens a contact page in the browser. Every branch
 * restores the signup button and hides its loading animation.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

class SignupTask extends AsyncTask<String, Void, String> implements dbprocess {

    private final login_activity activity;
    /**
     * Full body sent to the server, uniCode parameter included; kept for the error report of
     * unrecognised replies.
     */
    private final String signupQry;
    /**
     * The encoded form data without the uniCode parameter, also used only in that report.
     */
    private final String dataToHash;


    SignupTask(login_activity activity, String signupQry, String dataToHash) {
        this.activity = activity;
        this.signupQry = signupQry;
        this.dataToHash = dataToHash;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            networkCall.sendForm(urlConnection, params[1]);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {

                // Read the response.
                return Objects.toString(bufferedReader.readLine(), "");
            } finally {
                urlConnection.disconnect();
            }

        } catch (Exception e) {
            return Objects.toString(e.getMessage(), "");
        }
    }


    @Override
    protected void onPostExecute(String result) {

        if ( result.isEmpty() ) {

            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Restarting application and try again", Toast.LENGTH_SHORT).show();
            try {
                // This report carries only the URL-encoded email as its request detail, not the
                // form.
                sendErrortoServer.sendErrorToServer( activity.spusername.getText().toString().trim(), "Signup Failed - Data " + result + " Request - " + URLEncoder.encode( activity.spusername.getText().toString().trim(), "UTF-8"), "Login Screen Issue", "BCX App" );
            } catch ( Exception e ) {
                sendErrortoServer.sendErrorToServer( activity.spusername.getText().toString().trim(), "Signup Failed - Data " + result + " Request -  Try catch got catch with " + e.getMessage(), "Login Screen Issue", "BCX App" );
            }


            activity.signupButton.setVisibility( View.VISIBLE );
            activity.signup_btn_lottie.setVisibility( View.GONE );

        }  else if ( result.equals("0") ) {

            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again", Toast.LENGTH_SHORT).show();
            activity.signupButton.setVisibility( View.VISIBLE );
            activity.signup_btn_lottie.setVisibility( View.GONE );

        } else if ( result.equals("3") ) {

            Toast.makeText(activity.getApplicationContext(), "Device Already Registered With us", Toast.LENGTH_SHORT).show();
            activity.signupButton.setVisibility( View.VISIBLE );
            activity.signup_btn_lottie.setVisibility( View.GONE );

        } else if ( result.equals("2") ) {

            Toast.makeText(activity.getApplicationContext(), "Email Already Registered With us", Toast.LENGTH_SHORT).show();
            // Gives the email field the error background, so the user sees which input clashed.
            activity.spusername.setBackgroundResource(R.drawable.custom_edittext_onerror);
            activity.signupButton.setVisibility( View.VISIBLE );
            activity.signup_btn_lottie.setVisibility( View.GONE );


        } else if ( result.equals("1") ) {

            Toast.makeText(activity.getApplicationContext(), "Signup Success! - Please Login Now", Toast.LENGTH_SHORT).show();
            activity.signupButton.setVisibility( View.VISIBLE );
            activity.signup_btn_lottie.setVisibility( View.GONE );
            // On success the screen switches to the login layout and fills its fields with the
            // email and password just used, so the user only has to tap login.
            activity.sp_layout.setVisibility( View.GONE );
            activity.lg_layout.setVisibility( View.VISIBLE );
            activity.lgusername.setText( activity.spusername.getText().toString().trim() );
            activity.lgpass.setText( activity.sppass.getText().toString().trim() );

        } else {
            Toast.makeText(activity.getApplicationContext(), "Something Went Wrong ! - Please Try Again Later", Toast.LENGTH_SHORT).show();
            try {
                // Both strings are masked with the same &p= pattern before sending; because data
                // starts with "e=…&p=…", the password value becomes ***. Any unrecognised reply
                // lands here, such as server error text or an exception message from
                // doInBackground.
                sendErrortoServer.sendErrorToServer(activity.spusername.getText().toString().trim(), "Signup Failed - Data " + result + " Request -  " + this.signupQry.replaceAll("&p=[^&]*", "&p=***") + "   datatohash = " + dataToHash.replaceAll("&p=[^&]*", "&p=***"), "Login Screen Issue", "BCX App");
            } catch (Exception e) {
                sendErrortoServer.sendErrorToServer(activity.spusername.getText().toString().trim(), "Signup Failed - Data " + result + " Request -  Try catch got catch with " + e.getMessage(), "Login Screen Issue", "BCX App");
            }


            SharedPreferences login_sharedPref = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);

            // The contact page address is read from a preference key with a built-in fallback, so
            // whatever writes that key can change it.
            String signupIssueContactLink = login_sharedPref.getString("app_login_signup_issue_contact_link", "https://boraxcoin.network/contact");

            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(signupIssueContactLink));

            // ACTION_VIEW with a web URI hands off to a browser; the signup screen stays
            // underneath, and its button is restored below.
            activity.startActivity(in);

            activity.signupButton.setVisibility(View.VISIBLE);
            activity.signup_btn_lottie.setVisibility(View.GONE);
        }
    }
}

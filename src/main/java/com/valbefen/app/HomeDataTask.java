/*
 * Fetches a user's home-screen data after login succeeds, saves it in the app's private
 * SharedPreferences and then opens the home screen. doInBackground runs a GET on the URL in the
 * first parameter, off the main thread. It returns the first response line, or the exception's
 * message if the request fails. onPostExecute then runs on the UI thread with that string. An
 * empty or "0" reply, or JSON missing any expected key, restores the login button and hides the
 * loading animation on the owning login_activity, whose views this task changes directly.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class HomeDataTask extends AsyncTask<String, Void, String> implements dbprocess{
    /**
     * The screen that started the task; its login button, animation and Context are used from
     * onPostExecute, so the task holds it until it finishes.
     */
    private final login_activity activity;


    HomeDataTask (login_activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            // params[0] is the complete GET URL, with the user id already in its query.
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Only the first line of the body is returned, so the JSON reply has to arrive on a
            // single line; a body with no lines gives "" through Objects.toString.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {

                // Read the response.
                return Objects.toString(bufferedReader.readLine(), "");
            } finally {
                urlConnection.disconnect();
            }

        } catch (Exception e) {
            // Errors come back as their message text instead of being thrown, so onPostExecute
            // receives, for example, a host-lookup message. That text fails JSON parsing below and
            // shows the generic error toast; a null message becomes "".
            return Objects.toString(e.getMessage(), "");
        }
    }


    @Override
    protected void onPostExecute(String result) {


        // An empty string comes from an empty body or from an exception that has no message.
        if ( result.isEmpty() ) {
            Toast.makeText( activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
            activity.loginButton.setVisibility( View.VISIBLE );
            activity.login_btn_lottie.setVisibility( View.GONE );

        } else if ( result.equals("0") ) {
            // A reply of "0" is treated as a server-side failure and handled the same way as an
            // empty one.
            Toast.makeText( activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
            activity.loginButton.setVisibility( View.VISIBLE );
            activity.login_btn_lottie.setVisibility( View.GONE );

        } else {


            // Parse the JSON data.
            String status = "";
            String email = "";
            String ownCode = "";
            String totalrefer = "";
            String activerefer = "";
            String balance = "";
            String kyc = "";
            String name = "";
            String mining_speed = "";
            String mining_session_status = "";
            String miningIntervalLeft="";

            try {

                // getString throws JSONException for any missing key, so one absent field skips
                // every preference write below and goes straight to the catch block.
                JSONObject jsonObject = new JSONObject(result);

                status = jsonObject.getString("status");
                email = jsonObject.getString("email");
                ownCode = jsonObject.getString("OwnCode");
                totalrefer = jsonObject.getString("totalrefer");
                activerefer = jsonObject.getString("activerefer");
                balance = jsonObject.getString("balance");
                kyc = jsonObject.getString("kyc");
                name = jsonObject.getString("name");
                mining_speed = jsonObject.getString("mining_speed");
                mining_session_status = jsonObject.getString("mining_session_status");
                miningIntervalLeft = jsonObject.getString("mining_interval_left");

            // The eleven values are stored under the same key names the JSON uses. apply() updates
            // the in-memory preferences at once and writes to disk in the background, so screens
            // reading the file right away see the new values.
            SharedPreferences sharedPrefs = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

                editor.putString("status", status);
                editor.putString("email", email);
                editor.putString("OwnCode", ownCode);
                editor.putString("totalrefer", totalrefer);
                editor.putString("activerefer", activerefer);
                editor.putString("balance", balance);
                editor.putString("kyc", kyc);
                editor.putString("name", name);
                editor.putString("mining_speed", mining_speed);
                editor.putString("mining_session_status", mining_session_status);
                editor.putString("mining_interval_left", miningIntervalLeft);

            editor.apply();

                // A blocked account's data is still cached, but the user stays on the login screen
                // with the button restored.
                if ( status.equals("Blocked") ){

                    Toast.makeText( activity.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT ).show();
                    activity.loginButton.setVisibility( View.VISIBLE );
                    activity.login_btn_lottie.setVisibility( View.GONE );
                } else {
                    // The no-argument Handler binds to the current thread's Looper, which is the
                    // main thread because onPostExecute runs there. The 1 ms delay only defers the
                    // screen switch until after this callback returns.
                    final Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivity(new Intent(activity, home_area.class));

                            // Finishing takes the login screen off the back stack, so Back from
                            // the home screen does not return here.
                            activity.finish();

                        }
                    };

                    handler.postDelayed(r, 1);
                }


            } catch (JSONException e) {

                // Parse failures also include replies that are only exception-message text passed
                // on from doInBackground.
                e.printStackTrace();
                Toast.makeText( activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
                activity.loginButton.setVisibility( View.VISIBLE );
                activity.login_btn_lottie.setVisibility( View.GONE );

            }


        }

    }



}

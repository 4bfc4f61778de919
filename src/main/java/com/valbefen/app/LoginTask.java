/*
 * Sends the login form and acts on the server's reply. On success it stores the user's id and name
 * and chains into the home-data request. doInBackground opens the URL in params[0], passes the
 * connection and the form string params[1] to networkCall.sendForm, then returns the first
 * response line or the exception message. onPostExecute maps "0" to invalid credentials. Any other
 * reply is read as JSON with status, id and name, which decide between success, blocked and
 * generic failure.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final login_activity activity;
    /**
     * The same u=…&p=… string sent as the request body, kept only to build the masked error
     * report.
     */
    private final String qry;

    LoginTask(login_activity activity, String qry) {
        this.activity = activity;
        this.qry = qry;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The form has to be handed over before getInputStream, because reading the response
            // commits the request.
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

        // A failed login is reported with the request masked: replaceAll turns
        // "u=a%40b.c&p=secret" into "u=a%40b.c&p=***", which is then URL-encoded.
        if ( result.equals("0") ) {
            Toast.makeText( activity.getApplicationContext(), "Invalid Credentials ! - Please Try Again", Toast.LENGTH_SHORT ).show();
            activity.loginButton.setVisibility( View.VISIBLE );


            try {
                sendErrortoServer.sendErrorToServer( activity.lgusername.getText().toString().trim(), "Login Failed - Data " + result + " Request - " + URLEncoder.encode( qry.replaceAll("&p=[^&]*", "&p=***"), "UTF-8"), "Login Screen Issue", "BCX App" );
            } catch ( Exception e ) {
                // If encoding throws, the report carries the exception message in place of the
                // query.
                sendErrortoServer.sendErrorToServer( activity.lgusername.getText().toString().trim(), "Login Failed - Data " + result + " Request -  Try catch got catch with " + e.getMessage(), "Login Screen Issue", "BCX App" );
            }

            activity.login_btn_lottie.setVisibility( View.GONE );

        } else {

            // Parse the JSON data.
            String stat = "";
            String userID = "";
            String name = "";

            try {

                // A reply that isn't JSON, such as an empty string or an exception message, leaves
                // stat as "", so it falls through to the generic error branch below.
                JSONObject jsonObject = new JSONObject(result);

                stat = jsonObject.getString("status");
                userID = jsonObject.getString("id");
                name = jsonObject.getString("name");


            } catch (JSONException e) {

                e.printStackTrace();

            }

            if ( stat.equals("Active") ) {
                // Store the id and name in SharedPreferences.
                SharedPreferences sharedPref = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("userID", userID);
                editor.putString("userName", name);
                editor.apply();

                // Display a success Toast message.
                Toast.makeText(activity.getApplicationContext(), "Login Success !", Toast.LENGTH_SHORT).show();

                // The loading animation stays visible here; HomeDataTask restores the login button
                // if fetching the home data fails.
                activity.get_user_data_thread( userID );



            } else if ( stat.equals("Blocked") ){

                Toast.makeText( activity.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT ).show();
                activity.loginButton.setVisibility( View.VISIBLE );
                activity.login_btn_lottie.setVisibility( View.GONE );

            } else {

                Toast.makeText( activity.getApplicationContext(), "Something Went Wrong ! - Contact Support", Toast.LENGTH_SHORT ).show();
                activity.loginButton.setVisibility( View.VISIBLE );
                activity.login_btn_lottie.setVisibility( View.GONE );

            }

        }

    }



}

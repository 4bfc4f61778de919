/*
 * Starts a mining session for home_area. The background step reads the first line of a GET answer,
 * and the main-thread step checks its "mining_status" field. Whether or not mining started, a
 * parsed answer triggers a fresh fetch of the user's data with the stored id.
 */
package com.valbefen.app;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class StartMiningTask extends AsyncTask<String, Void, String> implements dbprocess{

    private final home_area activity;
    private String userID;

    StartMiningTask(home_area activity, String userID){
        this.activity = activity;
        this.userID = userID;
    }

    @Override
    protected void onPostExecute(String s) {
        // This is the server's failure word; non-JSON text such as an exception message is caught
        // below instead.
        if(s.equals("0")){
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject responsejson = new JSONObject(s);
                String mining_status = responsejson.getString("mining_status");

                // This only warns and does not return, so the refresh below runs for any parsed
                // status.
                if(!mining_status.equals("Active")){
                    Toast.makeText(activity.getApplicationContext(), "Mining can not be started - Contact Support", Toast.LENGTH_SHORT).show();
                }

                // Refetches so the screen reflects whatever session state the server now holds,
                // started or not.
                activity.get_user_data_thread(userID);

            } catch (JSONException e) {
                Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            URL apiurl = new URL(strings[0]);
            HttpURLConnection httpURLConnection = (HttpURLConnection) apiurl.openConnection();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                String result = bufferedReader.readLine();
                return Objects.toString(result, "");
            } finally {
                httpURLConnection.disconnect();
            }
        }catch (Exception e){
            return Objects.toString(e.getMessage(), "");
        }
    }
}

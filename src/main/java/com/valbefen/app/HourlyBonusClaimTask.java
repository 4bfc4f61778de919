/*
 * Claims the hourly bonus for extra_tasks. The background step reads the first line of a GET
 * answer, and the main-thread step checks its "update_status" field. Every outcome closes the
 * activity's dialog. Only an "Active" status also refreshes the user's data with the stored id and
 * records the claim time.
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

class HourlyBonusClaimTask extends AsyncTask<String, Void, String> implements dbprocess{
    private final extra_tasks activity;
    /**
     * This id is passed back to get_user_data_thread after a successful claim so the new balance
     * is fetched.
     */
    private String user_id;

    HourlyBonusClaimTask(extra_tasks activity, String id){
        this.activity = activity;
        user_id = id;
    }

    @Override
    protected void onPostExecute(String s) {

        // This is the server's failure word; network errors and malformed replies reach the catch
        // below instead.
        if(s.equals("0")){
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
            activity.dialog.cancel();
        }else{
            JSONObject responsejson = null;
            try {
                responsejson = new JSONObject(s);
                String status = responsejson.getString("update_status");

                // Any status other than "Active", including an empty one, counts as a failed
                // claim.
                if(status.equals("Active")) {
                    Toast.makeText(activity.getApplicationContext(), "Bonus Claimed", Toast.LENGTH_SHORT).show();
                    activity.get_user_data_thread(user_id);
                    activity.dialog.cancel();

                    // The claim time is updated only on this path, after the dialog is closed.
                    activity.update_claim_time_hourly_bonus();

                }else{
                    Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
                    activity.dialog.cancel();
                }

            } catch (JSONException e) {
                activity.dialog.cancel();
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
            // A null exception message becomes "", which then fails JSON parsing and still closes
            // the dialog.
            return Objects.toString(e.getMessage(), "");
        }
    }
}

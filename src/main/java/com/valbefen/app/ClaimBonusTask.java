/*
 * Fetches a bonus-claim result over HTTP on a background thread and reports it on the scratch-card
 * screen. doInBackground reads only the first line of the reply, or the exception message on
 * failure, and passes that string to onPostExecute on the UI thread. There "0" or an update_status
 * other than "Active" shows an error toast, while "Active" refreshes the claim time and user data
 * through the activity. The activity's dialog is cancelled on every path except the "0" path.
 */
package com.valbefen.app;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class ClaimBonusTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final scratchcardscr activity;
    private final String userId;

    ClaimBonusTask(scratchcardscr activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL is used, so execute must be given at least one.
        String urlString = urls[0];
        String response;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try (InputStream in = conn.getInputStream()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                // readLine returns null on an empty body, which becomes "" here.
                response = Objects.toString(r.readLine(), "");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Failures return the exception message instead of throwing; such text is not JSON, so
            // it ends in the JSONException branch below.
            response = Objects.toString(e.getMessage(), "");
        }
        return response;
    }

    @Override
    protected void onPostExecute(String claimresult) {
        // "0" is compared as a plain string before any JSON parsing.
        if (claimresult.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject mJSONObject = new JSONObject(claimresult);
                String active_status = mJSONObject.getString("update_status");
                if (active_status.equals("Active")) {
                    Toast.makeText(activity.getApplicationContext(), "Bonus Claimed", Toast.LENGTH_SHORT).show();
                    activity.update_claim_time_scratch();
                    activity.get_user_data_thread(userId);
                    activity.dialog.cancel();
                } else {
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
}

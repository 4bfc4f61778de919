/*
 * Sends one spin-bonus claim request off the main thread and reacts to the server's answer on it.
 * doInBackground opens the URL, keeps only the first line of the response, and returns either that
 * line or an exception message. onPostExecute first clears the screen's is_data_updated flag, then
 * reads update_status from the JSON. On "Active" it stores the next spin time, asks for fresh user
 * data and closes the prize dialog. Any other outcome shows an error toast.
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

class ClaimTask extends AsyncTask<String, Void, String> implements dbprocess {
    /**
     * The spin screen whose flag, dialog and methods onPostExecute uses; the task holds it for its
     * whole run.
     */
    private final spinwheelscr activity;
    private final String userId;

    ClaimTask(spinwheelscr activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected String doInBackground(String... params) {
        // params[0] is the complete request URL built by update_spin_data, query string and
        // uniCode included.
        String webaddress = params[0];
        String result = "0";
        try {
            URL url = new URL(webaddress);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                // Only the first line of the body is kept; an empty body gives null, which becomes
                // "".
                result = Objects.toString(bufferedReader.readLine(), "");
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            // The exception message is returned in place of a response, so onPostExecute runs it
            // through the same checks as a server reply.
            return Objects.toString(e.getMessage(), "");
        }
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        // answered, so the next claim on this screen sends its update again
        activity.is_data_updated = false;
        // Only the exact text "0" takes this branch; any other text goes on to the JSON parse.
        if (s.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(s);
                String status_str = json.getString("update_status");

                // Only the exact value "Active" counts as success.
                if (status_str.equals("Active")) {
                    Toast.makeText(activity.getApplicationContext(), "Bonus Claimed", Toast.LENGTH_SHORT).show();
                    activity.update_claim_time_spin();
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

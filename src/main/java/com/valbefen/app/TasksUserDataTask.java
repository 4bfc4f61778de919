/*
 * Refreshes extra_tasks with a small slice of the user's record. The first line of a GET answer is
 * parsed as JSON, and its status, balance and mining_session_status are written into the private
 * "boraxcoin" preferences. For an active account the activity redraws from those preferences now,
 * and again on a later main-thread turn when it also recalculates the hourly bonus timer. A
 * blocked account only gets a toast; nothing on screen is hidden.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class TasksUserDataTask extends AsyncTask<String, Void, String> implements dbprocess{
    private final extra_tasks activity;

    TasksUserDataTask(extra_tasks activity){
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(String s) {
        if(s.equals("0")){
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject responsejson = new JSONObject(s);
                String status = responsejson.getString("status");
                String balance = responsejson.getString("balance");
                // A missing key throws before apply, so a partial reply leaves the stored values
                // untouched.
                String mining_session_status = responsejson.getString("mining_session_status");

                SharedPreferences boraxcointoken = activity.getSharedPreferences("boraxcoin",Context.MODE_PRIVATE);
                SharedPreferences.Editor in = boraxcointoken.edit();

                in.putString("status",status);
                in.putString("balance",balance);
                in.putString("mining_session_status",mining_session_status);

                in.apply();

                // The preferences are already updated even here, so a later read sees "Blocked".
                if(status.equals("Blocked")){
                    Toast.makeText(activity.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT).show();
                }else{

                    activity.set_details_from_shared_preferences();

                    Runnable runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            activity.set_details_from_shared_preferences();
                            activity.calculate_time_hourly_bonus();
                        }
                    };

                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main one since onPostExecute runs there.
                    Handler handler1 = new Handler();
                    // The 1 ms delay queues the second redraw and the bonus calculation as a
                    // separate message on the main thread rather than running them inline.
                    handler1.postDelayed(runnable1,1);

                }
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

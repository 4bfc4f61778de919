/*
 * Fetches the signed-in user's record for home_area. doInBackground reads the first line of a GET
 * answer off the main thread. onPostExecute, back on the main thread, parses it as JSON and copies
 * twelve string fields into the private "boraxcoin" preferences. It then either hides the four
 * main layouts for a blocked account or has the activity redraw itself from those preferences,
 * which are the state the two share. Any failure, whether the server's "0", a network error
 * message or malformed JSON, ends in the same support toast.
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class HomeUserDataTask extends AsyncTask<String, Void, String> implements dbprocess{
    private final home_area activity;

    HomeUserDataTask(home_area activity){
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(String s) {
        // The literal "0" is the server's failure word. An empty answer or an exception message
        // skips this branch and fails JSON parsing below instead, reaching the same toast.
        if(s.equals("0")){
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject responsejson = new JSONObject(s);
                // getString throws on any missing key, so a reply lacking even one of these twelve
                // fields writes nothing to the preferences.
                String status = responsejson.getString("status");
                String email = responsejson.getString("email");
                String ownCode = responsejson.getString("OwnCode");
                String totalrefer = responsejson.getString("totalrefer");
                String activerefer = responsejson.getString("activerefer");
                String balance = responsejson.getString("balance");
                String kyc = responsejson.getString("kyc");
                String name = responsejson.getString("name");
                String mining_speed = responsejson.getString("mining_speed");
                String mining_session_status = responsejson.getString("mining_session_status");
                String mining_session_endtime = responsejson.getString("mining_session_endtime");
                String mining_interval_left = responsejson.getString("mining_interval_left");


                SharedPreferences boraxcointoken = activity.getSharedPreferences("boraxcoin",Context.MODE_PRIVATE);
                SharedPreferences.Editor in = boraxcointoken.edit();

                in.putString("status",status);
                in.putString("email",email);
                in.putString("OwnCode",ownCode);
                in.putString("totalrefer",totalrefer);
                in.putString("activerefer",activerefer);
                in.putString("balance",balance);
                in.putString("kyc",kyc);
                in.putString("name",name);
                in.putString("mining_speed",mining_speed);
                in.putString("mining_session_status",mining_session_status);

                in.putString("mining_session_endtime", mining_session_endtime);
                in.putString("mining_interval_left", mining_interval_left);

                // apply updates the in-memory preferences at once and writes to disk later, so
                // set_details_from_shared_preferences below already sees these values.
                in.apply();

                // This is an exact, case-sensitive match: any other status, including an unknown
                // one, takes the refresh path.
                if(status.equals("Blocked")){
                    Toast.makeText(activity.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT).show();
                    activity.main_home_layout.setVisibility(View.GONE);
                    activity.main_refer_layout.setVisibility(View.GONE);
                    activity.main_settings_layout.setVisibility(View.GONE);
                    activity.main_profile_layout.setVisibility(View.GONE);
                }else{
                    activity.set_details_from_shared_preferences();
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
            // Only the first line of the body is read, so anything after a line break is dropped.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                String result = bufferedReader.readLine();
                return Objects.toString(result, "");
            } finally {
                httpURLConnection.disconnect();
            }
        }catch (Exception e){
            // getMessage can be null, so it becomes "" and, like any non-JSON text, lands in the
            // JSONException branch.
            return Objects.toString(e.getMessage(), "");
        }
    }
}

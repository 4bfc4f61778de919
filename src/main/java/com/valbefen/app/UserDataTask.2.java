package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class UserDataTask extends AsyncTask<String, Void, String> implements dbprocess {
    private final spinwheelscr activity;

    UserDataTask(spinwheelscr activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        String webaddress = params[0];
        String result = "0";
        try {
            URL url = new URL(webaddress);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            result = bufferedReader.readLine();
        } catch (Exception e) {
            return (e.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s.equals("0")) {
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(s);
                String status_str = json.getString("status");
                String balance = json.getString("balance");
                String mining_session_status = json.getString("mining_session_status");
                SharedPreferences sh = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sh.edit();
                myEdit.putString("status", status_str);
                myEdit.putString("balance", balance);
                myEdit.putString("mining_session_status", mining_session_status);
                myEdit.apply();

                if (status_str.equals("Blocked")) {
                    Toast.makeText(activity.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT).show();
                } else {
                    activity.set_details_from_shared_preferences();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

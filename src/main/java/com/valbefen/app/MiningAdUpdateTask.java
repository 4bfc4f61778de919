/*
 * Sends a fire-and-forget GET for home_area. The first line of the answer, or an exception message
 * on failure, is read off the main thread and then dropped, since onPostExecute does nothing.
 */
package com.valbefen.app;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

class MiningAdUpdateTask extends AsyncTask<String, Void, String> implements dbprocess{
    private final home_area activity;

    MiningAdUpdateTask(home_area activity){
        this.activity = activity;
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

    /**
     * Neither success nor failure reaches the user or the activity; the request's effect lives
     * only on the server.
     */
    @Override
    protected void onPostExecute(String s) {}
}

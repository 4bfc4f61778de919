/*
 * Sends an error report by an HTTP request on a background thread and then prints the report data
 * to standard output. The server reply, or the exception message if the request fails, reaches
 * onPostExecute but is not read there.
 */
package com.valbefen.app;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

class ErrorReportTask extends AsyncTask<String, Void, String> implements dbprocess {
    /**
     * The query string built by sendErrorToServer, kept only so it can be printed after the
     * request.
     */
    private final String data;

    ErrorReportTask(String data) {
        this.data = data;
    }

    @Override
    protected String doInBackground(String... urls) {
        String urlString = urls[0];
        String response;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try (InputStream in = conn.getInputStream()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                response = Objects.toString(r.readLine(), "");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            response = Objects.toString(e.getMessage(), "");
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        System.out.println("Log Sent to Server about this Error");
        System.out.println(data);
    }
}

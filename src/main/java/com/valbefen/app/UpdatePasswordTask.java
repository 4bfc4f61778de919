/*
 * Sends a password-change form on a background thread and reports the server's reply on the UI
 * thread. doInBackground takes the endpoint and the form body as its two arguments, writes the
 * form through networkCall.sendForm, and returns the first response line or an exception message.
 * onPostExecute compares that string with "Updated" and dismisses the owning screen's loading
 * dialog in both cases. On any other reply it also shows the text as a toast and reports it
 * through sendErrortoServer with the password fields masked.
 */
package com.valbefen.app;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

class UpdatePasswordTask extends AsyncTask<String, Void, String> implements dbprocess {

    private final update_password_scr activity;
    private final String userId;
    private final String data;
    private final String url;


    UpdatePasswordTask(update_password_scr activity, String userId, String data, String url) {
        this.activity = activity;
        this.userId = userId;
        this.data = data;
        this.url = url;
    }

    @Override
    protected String doInBackground(String... strings) {
        String output;
        try {
            // strings[0] is the endpoint and strings[1] the form body. Fewer than two arguments
            // throws inside this try, and the exception message becomes the result.
            URL url1 = new URL(strings[0]);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
            networkCall.sendForm(conn, strings[1]);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                // Only the first response line is read. An empty response gives null, which is
                // mapped to "" so onPostExecute never receives null.
                output = Objects.toString(in.readLine(), "");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Network and stream failures become the result string itself, so they reach the toast
            // and the error report like any reply other than "Updated".
            output = Objects.toString(e.getMessage(), "");
        }
        return output;
    }

    @Override
    protected void onPostExecute(String output) {
        try {
            if ("Updated".equals(output)) {
                Toast.makeText(activity.getApplicationContext(), "Password Updated Successfully", Toast.LENGTH_SHORT).show();
                activity.dialog.dismiss();
            } else {
                activity.dialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), output, Toast.LENGTH_SHORT).show();
                try {
                    // The URL is masked and then URL-encoded, while data is only masked. If
                    // encoding throws, the fallback report below leaves out both request and data.
                    sendErrortoServer.sendErrorToServer(userId, "Password Update Failed - Data " + output + " Request - " + URLEncoder.encode(
                                    maskCredentials(url), "UTF-8") + " Datatohash - " + maskCredentials(data), "Password Update Screen Issue",
                            "BCX App");
                } catch (Exception e) {
                    sendErrortoServer.sendErrorToServer(userId, "Password Update Failed - Data "
                                    + output + " Request - Fall in try catch - " + e.getMessage(),
                            "Password Update Screen Issue", "BCX App");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the value of each np, p or uniCode parameter with *** up to the next &, but only
     * where the name starts the string or follows ? or &. For example, "a=7&np=x&p=y&uniCode=h"
     * becomes "a=7&np=***&p=***&uniCode=***", while "ap=1" is left alone. Null is returned
     * unchanged.
     */
    private static String maskCredentials(String query) {
        if (query == null) {
            return null;
        }
        return query.replaceAll("((?:^|[?&])(?:np|p|uniCode)=)[^&]*", "$1***");
    }

}

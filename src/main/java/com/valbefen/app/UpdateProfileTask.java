/*
 * Runs the profile-update request off the main thread and handles the reply on the UI thread.
 * doInBackground posts the form to the given URL. It returns the first response line, or the
 * exception message if anything fails. onPostExecute compares that string to "Updated": on a match
 * it saves the edited email and name in the "boraxcoin" preferences, and otherwise it shows the
 * reply and reports it through sendErrortoServer with the password masked. It reads the owning
 * edit_profile activity's dialog and text fields, so these must still exist when the task
 * finishes.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

class UpdateProfileTask extends AsyncTask<String,Void, String> implements dbprocess {

    final edit_profile activity;
    final  SharedPreferences sharedPreferences;
    /**
     * The same form string sent as params[1], kept only for the failure report.
     */
    final String qry;
    UpdateProfileTask(edit_profile activity,SharedPreferences sharedPreferences,String qry) {
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        this.qry = qry;
    }



    @Override
    protected void onPostExecute(String result) {

        try {

            // Only the exact reply "Updated" counts as success, so an empty first line or an
            // exception message goes to the failure branch.
            if (result.equals("Updated")){
                Toast.makeText(activity.getApplicationContext(), "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
                //dismiss dialog
                activity.dialog.dismiss();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The fields' current text is stored so the next onCreate of edit_profile prefills
                // the new email and name.
                editor.putString("email", activity.mail.getText().toString().trim());
                editor.putString("name", activity.name.getText().toString().trim());
                editor.apply();
            }else {
                activity.dialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                String uId = sharedPreferences.getString("userID", "NULL");

                try {
                    //keep the password out of the error report
                    String safeQry = qry.replaceAll("([?&])p=[^&]*", "$1p=***");
                    sendErrortoServer.sendErrorToServer(uId,"Profile Update Failed - Data " + result + " Request - " + URLEncoder.encode(safeQry, "UTF-8"), "Profile Update Screen Issue", "BCX App");
                }catch (Exception e){
                    sendErrortoServer.sendErrorToServer(uId,"Profile Update Failed - Data " + result + " Request - Fall in try catch - " + e.getMessage(), "Profile Update Screen Issue", "BCX App");
                }
            }



        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected String doInBackground(String... params) {
        try {

            //Create URL connection
            HttpURLConnection httpurlconnection = (HttpURLConnection) new URL(params[0]).openConnection();
            networkCall.sendForm(httpurlconnection, params[1]);

            //read first line of response
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpurlconnection.getInputStream()))) {
                // readLine returns null for an empty body, and Objects.toString turns that into ""
                // so onPostExecute never receives null.
                return Objects.toString(reader.readLine(), "");
            } finally {
                httpurlconnection.disconnect();
            }
        } catch (Exception e) {
            return Objects.toString(e.getMessage(), "");
        }
    }
}

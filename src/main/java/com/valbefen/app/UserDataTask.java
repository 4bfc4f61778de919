/*
 * Fetches a user's status, balance and mining session status from a URL on a background thread,
 * stores them in the "boraxcoin" shared preferences, then refreshes whichever of the two screens
 * created the task. doInBackground keeps only the first line of the HTTP response, and
 * onPostExecute parses it as JSON on the UI thread. A blocked account gets a warning toast;
 * otherwise the screen's set_details_from_shared_preferences re-reads the stored values.
 */
package com.valbefen.app;

import android.app.Activity;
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

class UserDataTask extends AsyncTask<String, Void, String> implements dbprocess {

	final scratchcardscr activity;
	private final spinwheelscr spinActivity;

	/**
	 * Each constructor sets one screen and leaves the other null, so exactly one is non-null;
	 * onPostExecute relies on this to pick the screen and the branch.
	 */
	UserDataTask(scratchcardscr activity) {
		this.activity = activity;
		this.spinActivity = null;
	}

	UserDataTask(spinwheelscr activity) {
		this.activity = null;
		this.spinActivity = activity;
	}

	@Override
	protected void onPostExecute(String result)
	{
		// the scratch card or the spin wheel screen that asked for the data
		Activity screen = activity != null ? activity : spinActivity;
		// Only a body of exactly "0" counts as a failure here; any other text, including an
		// exception message returned by doInBackground, goes on to JSON parsing, and a non-JSON
		// string ends in the catch block.
		if(result.equals("0"))
		{
			Toast.makeText(screen.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
		}
		else {



			try {
				JSONObject jsonObject = new JSONObject(result);
				String status = jsonObject.getString("status");
				String balance = jsonObject.getString("balance");
				String mining_session_status = jsonObject.getString("mining_session_status");

				SharedPreferences pref = screen.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();

				editor.putString("status", status);
				editor.putString("balance", balance);
				editor.putString("mining_session_status", mining_session_status);
				editor.apply();


				if (status.equals("Blocked")) {
					Toast.makeText(screen.getApplicationContext(), "Your Account has been Blocked - Contact Our Support team For More Info", Toast.LENGTH_SHORT).show();
				} else if (activity == null) {
					spinActivity.set_details_from_shared_preferences();
				} else {

					activity.set_details_from_shared_preferences();
					// Stopping the shimmer is posted with a 1 ms delay, so it runs on a later pass
					// of the main looper rather than inline.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run(){
							activity.shimmer_layout.stopShimmerAnimation();
						}
					}, 1);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(screen.getApplicationContext(), "Something went Wrong ! - Contact Support Now", Toast.LENGTH_SHORT).show();
				// Only the scratch card screen has a shimmer to stop; the spin wheel path skips
				// this.
				if (activity != null) {
					activity.shimmer_layout.stopShimmerAnimation();
				}
			}
		}
	}

	@Override
	protected String doInBackground(String... strings)
	{
		String get_url = strings[0];
		String result;
		try
		{
			URL url = new URL(get_url);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()))) {
				// An empty body makes readLine return null, which becomes "", so this path never
				// hands null to onPostExecute.
				result = Objects.toString(bufferedReader.readLine(), "");
			} finally {
				urlConnection.disconnect();
			}
		}
		catch (Exception e)
		{

			// On any failure, the exception text (or "" if it has none) is returned as the result
			// and flows into onPostExecute like a normal body.
			return Objects.toString(e.getMessage(), "");
		}
		return result;
	}
}

/*
 * Reads ad on/off switches and ad unit IDs from a private SharedPreferences file, chosen by an
 * ad-type string. Both static methods reopen the same file on each call and keep it in one shared
 * static field, so they need no call order. Unknown type strings yield false or an empty string.
 */
package com.valbefen.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public class adStatusFinder extends AppCompatActivity {

	/**
	 * Overwritten by every call of either method.
	 */
	static SharedPreferences sharedPreferences;
	/**
	 * True only when the matching value is exactly "ON"; a missing key counts as "OFF", and
	 * "reward" has no switch here.
	 */
	static boolean adStatusFinder_max(Context context, String adType) {
		sharedPreferences = context.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
		if (adType.equals("inter")) {
			if (sharedPreferences.getString("max_inter_ads_on_off", "OFF").equals("ON")) {
				return true;
			}
		} else if (adType.equals("openapp")) {
			if (sharedPreferences.getString("max_appopen_ads_on_off", "OFF").equals("ON")) {
				return true;
			}
		} else if (adType.equals("native")) {
			if (sharedPreferences.getString("max_native_ads_on_off", "OFF").equals("ON")) {
				return true;
			}
		} else if (adType.equals("all")) {
			if (sharedPreferences.getString("max_ads_on_off", "OFF").equals("ON")) {
				return true;
			}
		} else if (adType.equals("banner")) {
			if (sharedPreferences.getString("max_banner_ads_on_off", "OFF").equals("ON")) {
				return true;
			}
		}
		return false;
	}
	static String adIdFinder_max(Context context, String adType) {
		sharedPreferences = context.getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
		if (adType.equals("inter")) {
			return sharedPreferences.getString("max_inter_ads_id", "");
		} else if (adType.equals("openapp")) {
			return sharedPreferences.getString("max_appopen_ads_id", "");
		} else if (adType.equals("native")) {
			return sharedPreferences.getString("max_native_ads_id", "");
		} else if (adType.equals("banner")) {
			return sharedPreferences.getString("max_banner_ads_id", "");
		} else if (adType.equals("reward")) {
			// A missing reward ID falls back to a non-empty default, unlike the other types.
			return sharedPreferences.getString("max_reward_ads_id", "YOUR_MAX_REWARD_AD_UNIT_ID");
		}
		return "";
	}
}

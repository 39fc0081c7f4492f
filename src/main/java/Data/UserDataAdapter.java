/*
 * Persists preference values as strings in one private SharedPreferences file named by config,
 * shared through the static Tpdata handle.
 */
package Data;

import android.content.Context;
import android.content.SharedPreferences;

import config.config;

public class UserDataAdapter {
	public static SharedPreferences Tpdata;

	public static int LoadPref(String pref, Context ctx) {
		int ret = 0;
		// Restore preferences
		Tpdata = ctx.getSharedPreferences(config.DataFileName, Context.MODE_PRIVATE);

		try {
			// A missing key reads as 0, and a non-numeric stored value also leaves ret at 0
			// because the exception is swallowed.
			ret = Integer.parseInt(Tpdata.getString(pref, "0"));
		} catch (Exception e) {

		}

		return ret;

	}

	public static void SavePref(String pref, String DataToSave, Context ctx) {
		if (Tpdata == null)
			Tpdata = ctx.getSharedPreferences(config.DataFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = Tpdata.edit();
		editor.putString(pref, DataToSave);

		editor.commit();
	}

}

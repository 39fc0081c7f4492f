/*
 * Reads the app_name string resource and the application package name from a given Android
 * Context.
 */
package Data;

import android.content.Context;

import com.quaradex.bazokahero.R;

public class DataColector {
	public static String GetAppName(Context ctx) {
		return ctx.getString(R.string.app_name);
	}
	public static String GetPackageName(Context ctx) {
		return ctx.getApplicationContext().getPackageName();
	}
}

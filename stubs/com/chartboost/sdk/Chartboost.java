package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Chartboost ads SDK (not to be had here). It follows the host activity through
 * its lifecycle calls; a cached rewarded video "plays" only on a resumed host and completes on the
 * main thread, unless back closes it first. No ad is fetched or shown.
 */
public class Chartboost {
	private static Activity host;
	private static boolean resumed, cached, showing;
	private static ChartboostDelegate delegate;

	/**
	 * Does nothing here, whereas the real call starts the SDK with this app id and signature.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void onCreate(Activity activity) {
		host = activity;
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
		resumed = activity == host;
	}

	public static void onPause(Activity activity) {
		resumed = false;
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		if (activity == host)
			host = null;
	}

	/** True, closing the ad, only while an ad is showing. */
	public static boolean onBackPressed() {
		boolean wasShowing = showing;
		showing = false;
		return wasShowing;
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void cacheRewardedVideo(String location) {
		post(new Runnable() {
			@Override
			public void run() {
				cached = true;
			}
		});
	}

	public static boolean hasRewardedVideo(String location) {
		return cached;
	}

	public static void showRewardedVideo(final String location) {
		if (!cached || host == null || !resumed)
			return;
		cached = false;
		showing = true;
		post(new Runnable() {
			@Override
			public void run() {
				if (showing && delegate != null)
					delegate.didCompleteRewardedVideo(location, 1);
				showing = false;
				cacheRewardedVideo(location);
			}
		});
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}

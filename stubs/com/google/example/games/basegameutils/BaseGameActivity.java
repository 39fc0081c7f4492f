package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in base activity (not to be had here): it starts signed out,
 * and a sign-in that the user starts succeeds later on the main thread. Nothing is sent anywhere.
 */
public abstract class BaseGameActivity extends Activity {
	private final GoogleApiClient client = new GoogleApiClient();

	public GoogleApiClient getApiClient() {
		return client;
	}

	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always succeeds here, whereas a real sign-in can fail.
				client.connect();
				onSignInSucceeded();
			}
		});
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}

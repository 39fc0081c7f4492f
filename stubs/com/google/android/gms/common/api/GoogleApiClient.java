package com.google.android.gms.common.api;

/** Stand-in for the Play services client (not to be had here): connected once sign-in succeeds. */
public class GoogleApiClient {
	private boolean connected;

	/**
	 * Immediate here; the real connect is asynchronous.
	 */
	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}

package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener (see AdView). */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}

package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads sizes, in dp (see AdView). */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	private final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

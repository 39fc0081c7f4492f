package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK's callbacks (see Chartboost). */
public abstract class ChartboostDelegate {
	public void didCompleteRewardedVideo(String location, int reward) {
	}
}

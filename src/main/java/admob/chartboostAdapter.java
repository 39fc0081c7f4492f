/*
 * Sets the rewarded-video callback and caches a video at one location; the callback hides the
 * game-over board and restarts the player.
 */
package admob;

import Layout.GameOver_Layout;
import Layout.PlayerLayout;

import Shapes.Urect;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/** The rewarded video: a completed video revives the player. */
public class chartboostAdapter {
	static final String Location = "Default";

	public static void init() {
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				// Takes the lock the game loop and the drawer hold, so this change never lands in
				// the middle of an update or a frame.
				synchronized (Urect.class) {
					GameOver_Layout.Hide();
					PlayerLayout.Restart();
				}
			}
		});
		Chartboost.cacheRewardedVideo(Location);
	}

	public static void ShowRewardedVideo() {
		Chartboost.showRewardedVideo(Location);
	}

	public static boolean ReadyToShowRewardedVideo() {
		return Chartboost.hasRewardedVideo(Location);
	}
}

package config;

import Score.ScoreAdapter;

import sound.SoundManager;

/** Ids of the outside services, and what is saved when the game closes. */
public class config {
	public static final String CHartboostAppId = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHartboostAppSignatur = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String ID_LEADERBOARD_TOP_SCORE = "YOUR_LEADERBOARD_ID";

	public static void OnGameClosed() {
		ScoreAdapter.SaveData();
		SoundManager.SaveState();
	}
}

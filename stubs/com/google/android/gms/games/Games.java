package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards (not to be had here): keeps each leaderboard's best
 * score in memory, and gives a plain intent for the leaderboard screen.
 */
public class Games {
	public static class Leaderboards {
		public static final Map<String, Long> Best = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = Best.get(leaderboardId);
			if (best == null || score > best)
				Best.put(leaderboardId, score);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}

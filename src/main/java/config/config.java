package config;

import GameObjects.Player;

import Layout.PlayerLayout;
import Layout.watchAndRevive;

import Score.ScoreAdapter;

import SolreZo.GameAdapter;

import admob.AdmobManager;

import com.quaradex.bazokahero.R;

import sound.SoundAdapter;
import sound.SoundManager;

/**
 * Ids of the outside services, what is saved when the game closes, the game's players, its
 * saved-data file and what runs at start and at each new round.
 */
public class config {
	public static final String CHartboostAppId = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHartboostAppSignatur = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String ID_LEADERBOARD_TOP_SCORE = "YOUR_LEADERBOARD_ID";

	public static void OnGameClosed() {
		ScoreAdapter.SaveData();
		SoundManager.SaveState();
	}

	public static final String DataFileName = "GameData";
	// an interstitial shows every this many rounds
	static final int RoundsPerInterstitial = 3;

	public static void GeneratePlayers() {
		PlayerLayout.CreatePlayer(R.drawable.player1_f1, R.drawable.player1_h, R.drawable.player1_f2,
				R.drawable.player1_f3, R.drawable.player1_dead, R.drawable.bazzoka1, R.drawable.rocket1, 0, "Player1")
				.Unlock(false);
		PlayerLayout.CreatePlayer(R.drawable.player2_f1, R.drawable.player2_h, R.drawable.player2_f2,
				R.drawable.player2_f3, R.drawable.player2_dead, R.drawable.bazzoka2, R.drawable.rocket2, 20, "Player2");
		// Saved unlocks are applied after every player exists, and the saved choice is read last.
		for (Player p : Player.Players)
			p.CheckIfAlreadyUnlocked();
		Player.getSelectedPlayer();
	}

	public static void OnGameStart() {
		// The sound state loads first, so a game muted before it closed starts muted.
		SoundManager.LoadState();
		GameAdapter.LoadGame();
		SoundAdapter.init();
	}

	public static void OnPlayerPlayingNewRound() {
		// a revived player keeps the score once
		if (watchAndRevive.Revive)
			watchAndRevive.Revive = false;
		else
			ScoreAdapter.Restart();
		ScoreAdapter.GamesPlayed++;
		// Every third round counted by GamesPlayed shows an interstitial: rounds 3, 6, 9 and so
		// on.
		if (ScoreAdapter.GamesPlayed % RoundsPerInterstitial == 0)
			AdmobManager.showInterstecial();
	}
}

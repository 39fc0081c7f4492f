/*
 * Checks what follows the player's death: the game-over board, score and best labels, leaderboard
 * submission, the restart and home buttons, the revive offer, and the board's leaderboard link.
 * Each test starts from a fresh MainActivity with its loop paused, so the test drives the updates,
 * taps and main-looper runs itself. die() fires straight up and waits for the "dead" state, so
 * every round ends the same way.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import GameObjects.Player;
import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.PlayerLayout;
import Layout.watchAndRevive;
import Media.Media_2;
import Score.ScoreAdapter;
import Shapes.Uimage;
import SolreZo.Screen;
import admob.AdmobManager;
import config.config;

import com.example.owlcantsleep.MainActivity;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class GameOverTest extends GameRun {
	/**
	 * get(0) throws if no child of the game-over holder shows the restart bitmap.
	 */
	static Uimage restartBtn() {
		return images(GameOver_Layout.Holder, Media_2.RestartBtn).get(0);
	}

	@Test
	public void aNewBestGetsItsOwnBoardIsSubmittedAndKeptAcrossStartsAndALowerScoreKeepsIt() {
		// Sign-in is only posted to the main looper; idle() runs it, so the client is connected
		// before the death submits the score.
		MainActivity.main.beginUserInitiatedSignIn();
		idle();
		// Two coins give the reload check below a value that differs from the zero it is reset to.
		ScoreAdapter.AddCoins(2);
		tap(5, 5);
		ScoreAdapter.AddScore(3);
		die();
		// A top of 0 means the game-over holder is on screen; the other tests see it hidden at
		// -Screen.Height.
		assertEquals(0, GameOver_Layout.Holder.getTop(), 0);
		assertSame(Media_2.newBestScoreBoad, GameOver_Layout.Board.getImage());
		assertEquals("SCORE 3", text(GameOver_Layout.ScoreLabel));
		assertEquals("BEST 3", text(GameOver_Layout.BestLabel));
		// The leaderboard keeps the larger of the submitted scores, so 3 stays after the lower
		// round.
		assertEquals(3L, (long) Games.Leaderboards.Best.get(config.ID_LEADERBOARD_TOP_SCORE));

		tap(restartBtn());
		tap(5, 5);
		ScoreAdapter.AddScore(1);
		die();
		// Score 1 is below the best of 3, so the plain board shows instead of the new-best one.
		assertSame(Media_2.GameOverScoreBoard, GameOver_Layout.Board.getImage());
		assertEquals("SCORE 1", text(GameOver_Layout.ScoreLabel));
		assertEquals("BEST 3", text(GameOver_Layout.BestLabel));

		stopGame();
		// The statics are zeroed between the two activities, so the 3 and 2 read afterwards can
		// only come from what the new activity loads.
		ScoreAdapter.BestScore = ScoreAdapter.CoinsValue = 0;
		startGame();
		assertEquals(3, ScoreAdapter.BestScore);
		assertEquals(2, ScoreAdapter.CoinsValue);
	}

	@Test
	public void restartStartsANewRoundWithTheSelectedPlayerAndHomeShowsTheFrontScreenWithAnInterstitial() {
		tap(5, 5);
		ScoreAdapter.AddScore(2);
		die();
		Player dead = PlayerLayout.player;
		// Only a press, with no release, is needed for restart to act.
		press(restartBtn());
		assertEquals(-Screen.Height, GameOver_Layout.Holder.getTop(), 0);
		assertNotSame(dead, PlayerLayout.player);
		assertSame(Player.Players.get(Player.SelectedIndex).Stand, PlayerLayout.player.getImage());
		assertEquals(0, ScoreAdapter.ScoreValue);
		// startGame resets the count, so 2 is the first round plus the restarted one.
		assertEquals(2, ScoreAdapter.GamesPlayed);
		assertTrue(AdmobManager.interAd.isLoaded());
		tap(5, 5);
		assertEquals("Standing", String.valueOf(PlayerLayout.state));

		die();
		// the revive offer, if it shows, comes 200 updates after a death; a tap beside closes it
		updates(200);
		if (watchAndRevive.Holder.getTop() == 0)
			tap(5, 5);
		press(images(GameOver_Layout.Holder, Media_2.homeBtn).get(0));
		assertEquals(-Screen.Height, GameOver_Layout.Holder.getTop(), 0);
		assertEquals(0, FrontLayout.Holder.getTop(), 0);
		assertEquals("waitingtorestart", String.valueOf(PlayerLayout.state));
		assertEquals(3, ScoreAdapter.GamesPlayed);
		// Going home showed the interstitial, which leaves it unloaded until the reload it posted
		// runs on the next idle().
		assertFalse(AdmobManager.interAd.isLoaded());
		idle();
		assertTrue(AdmobManager.interAd.isLoaded());
	}

	@Test
	public void aTapBesideTheReviveOfferClosesItAndAWatchedVideoRevivesKeepingTheScore() {
		tap(5, 5);
		boolean dismissed = false;
		// The offer shows only on some deaths, so up to 40 rounds are tried to see it twice: once
		// to dismiss and once to watch.
		for (int i = 0; i < 40; i++) {
			ScoreAdapter.AddScore(4);
			die();
			updates(199);
			// The offer never shows before the 200th update after a death.
			assertTrue(watchAndRevive.Holder.getTop() < 0);
			updates(1);
			if (watchAndRevive.Holder.getTop() == 0 && !dismissed) {
				tap(5, 5);
				assertTrue(watchAndRevive.Holder.getTop() < 0);
				assertFalse(watchAndRevive.Revive);
				assertEquals(0, GameOver_Layout.Holder.getTop(), 0);
				dismissed = true;
			} else if (watchAndRevive.Holder.getTop() == 0) {
				// The tap's release runs the main looper, so the posted video completion revives
				// the player before the asserts.
				tap(watchAndRevive.watch);
				assertEquals(-Screen.Height, GameOver_Layout.Holder.getTop(), 0);
				// Revival keeps the 4 points instead of resetting the score.
				assertEquals(4, ScoreAdapter.ScoreValue);
				assertFalse(watchAndRevive.Revive);
				tap(5, 5);
				assertEquals("Standing", String.valueOf(PlayerLayout.state));
				return;
			}
			tap(restartBtn());
			tap(5, 5);
		}
		// Reached only if the offer did not show twice in the 40 rounds.
		fail("the revive offer did not show");
	}

	@Test
	public void theBoardOpensTheLeaderboardOnceSignedInAndSignsInFirst() {
		tap(5, 5);
		die();
		ShadowActivity activity = shadowOf(MainActivity.main);
		// The first tap, while signed out, starts sign-in and opens nothing; its release idles the
		// looper, so the posted connect has run by the next assert.
		tap(GameOver_Layout.Board);
		assertTrue(MainActivity.main.getApiClient().isConnected());
		assertNull(activity.getNextStartedActivity());
		tap(GameOver_Layout.Board);
		ShadowActivity.IntentForResult leaderboard = activity.getNextStartedActivityForResult();
		// A signed-in tap starts the leaderboard screen for a result, with request code 2.
		assertEquals(2, leaderboard.requestCode);
		assertEquals(Games.Leaderboards.getAllLeaderboardsIntent(null).getAction(), leaderboard.intent.getAction());
	}
}

/*
 * Plays out a round: starting it, aiming, the rocket's flight under gravity, body and head hits,
 * misses, the enemy's reply, and whether the loop thread updates while a frame is being drawn.
 * towerAt puts a new tower at a chosen height with the player standing before it. fire holds a
 * press for a set number of updates, so the hold length picks where the rocket lands, and each
 * test depends on those fixed hold values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Data.UserDataAdapter;
import GameObjects.Enemy;
import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import Media.Media_2;
import Score.ScoreAdapter;
import Shapes.Uimage;
import Shapes.Urect;
import SolreZo.GameAdapter;
import SolreZo.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.example.owlcantsleep.MainActivity;

import org.junit.Test;


public class RoundTest extends GameRun {
	@Test
	public void aPressBesideTheButtonsStartsTheRoundAndAButtonOnlyDoesItsOwnWork() {
		// Tapping the info button opens info but leaves the front screen up and the round
		// unstarted.
		tap(images(FrontLayout.Holder, Media_2.InfoBtn).get(0));
		assertTrue(FrontLayout.Info.getTop() >= 0);
		assertEquals(0, FrontLayout.Holder.getTop(), 0);
		assertEquals("waitingtorestart", String.valueOf(PlayerLayout.state));

		tap(5, 5);
		assertEquals(-Screen.Height, FrontLayout.Holder.getTop(), 0);
		assertEquals("Standing", String.valueOf(PlayerLayout.state));
		// By 180 updates the score display has faded in fully.
		updates(180);
		assertEquals(255, ScoreAdapter.scoreHolder.getAlpha(), 0);
	}

	@Test
	public void aHeldPressAimsUpAndTheRocketFliesUnderGravityWithSmokeAndExplodesWhereItEnds() {
		tap(5, 5);
		towerAt(lowest());
		press(5, 5);
		updates(300);
		// The aim turns at -0.1 degrees per held update: 300 updates give -30, and it stops at
		// -90, so 1000 updates read -90, not -100.
		assertEquals(-30, PlayerLayout.bazzoka.getRotate(), 1e-6);
		updates(700);
		assertEquals(-90, PlayerLayout.bazzoka.getRotate(), 0);
		release(5, 5);

		Uimage rocket = rockets().get(0);
		double speed = rocket.v2;
		updates(100);
		// Each update adds Gravity to the vertical speed, so 100 updates add 100 * Gravity.
		assertEquals(speed + 100 * MainLayout.Gravity, rocket.v2, 1e-9);
		assertFalse(images(PlayerLayout.Holder, Media_2.Roketpath1).isEmpty());

		double x = 0, y = 0;
		// The last position is kept from the update before the rocket is removed, which is where
		// it ended.
		for (int i = 0; i < 5000 && rockets().contains(rocket); i++) {
			x = rocket.GetCenterX();
			y = rocket.getBottom();
			updates(1);
		}
		int near = 0;
		for (Bitmap part : new Bitmap[] { Media_2.explodePart, Media_2.explodePart2, Media_2.explodePart3,
				Media_2.explodePart4 })
			for (Uimage p : images(PlayerLayout.Holder, part))
				if (Math.abs(p.getLeft() - x) < Screen.Width / 20 && Math.abs(p.getTop() - y) < Screen.Width / 20)
					near++;
		assertTrue(near >= 10);
	}

	@Test
	public void fromTheLowestToTheHighestTowerTheEnemyShowsAndSomeHoldHitsIt() {
		tap(5, 5);
		// One pass for the lowest tower and one for a tower half a screen width higher.
		for (double rise : new double[] { 0, Screen.Width / 2 }) {
			double top = MainLayout.FloorY - Screen.Width / 6 - rise;
			boolean hit = false;
			// Tries holds of 0 to 900 in steps of 10, at most 91 shots, with a new tower for each.
			for (int hold = 0; hold <= 900 && !hit; hold += 10) {
				towerAt(top);
				assertTrue(TowerAndEnemysLayout.enemy.getTop() >= 0);
				fire(hold);
				hit = TowerAndEnemysLayout.enemy.State == Enemy.EnemyState.Dead;
			}
			assertTrue("no hold hits the enemy on a tower at " + top, hit);
		}
	}

	@Test
	public void aHitScoresTheEnemyFallsAndTheWorldWalksOnAndAHeadshotScoresTwoAndACoin() {
		tap(5, 5);
		towerAt(lowest());
		Urect tower = TowerAndEnemysLayout.Tower;
		Enemy enemy = TowerAndEnemysLayout.enemy;
		// A hold of 155 hits the body from the lowest tower: one point and no coin.
		fire(155);
		assertEquals(1, ScoreAdapter.ScoreValue);
		assertEquals(0, ScoreAdapter.CoinsValue);
		assertEquals("+1PT", text(ScoreAdapter.NotificationLabel));
		assertEquals("walking", String.valueOf(PlayerLayout.state));
		// After 750 updates the dead enemy fades and falls and the old tower has moved left as the
		// world walks on.
		updates(750);
		assertTrue(enemy.getAlpha() < 255);
		assertTrue(enemy.Body.getRelativeTop() > 0);
		assertTrue(tower.getLeft() < Screen.Width * 0.7);
		until("Standing");
		assertNotSame(tower, TowerAndEnemysLayout.Tower);
		assertEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), -MainLayout.WalkSpeed);

		// The new tower goes back to the lowest height so that the fixed hold of 215 lands on the
		// head.
		TowerAndEnemysLayout.Tower.setTop(lowest());
		fire(215);
		assertEquals(3, ScoreAdapter.ScoreValue);
		assertEquals("HEADSHOT +2PTs", text(ScoreAdapter.NotificationLabel));
		assertEquals(1, ScoreAdapter.CoinsValue);
		// The coin is also saved under this preference key.
		assertEquals(1, UserDataAdapter.LoadPref("Coinsklnsfkbds", MainActivity.main));
		assertEquals(1, images(TowerAndEnemysLayout.Holder, Media_2.coin).size());
	}

	@Test
	public void aTowerHitShowsMissShakesTheTowerAndTheEnemysShellEndsTheRound() {
		tap(5, 5);
		towerAt(lowest());
		double left = TowerAndEnemysLayout.Tower.getLeft();
		// A hold of 80 hits the tower, which counts as a miss and lets the enemy aim.
		fire(80);
		assertEquals("MISS", text(ScoreAdapter.NotificationLabel));
		assertEquals(255, ScoreAdapter.NotificationHolder.getAlpha(), 0);
		assertEquals(Enemy.EnemyState.Aiming, TowerAndEnemysLayout.enemy.State);
		updates(70);
		// The tower shakes to the right, then is back at its place within 170 updates.
		assertTrue(TowerAndEnemysLayout.Tower.getLeft() > left);
		updates(100);
		assertEquals(left, TowerAndEnemysLayout.Tower.getLeft(), 1e-6);

		until("dead");
		assertSame(PlayerLayout.player.Dead, PlayerLayout.player.getImage());
		assertEquals(0, GameOver_Layout.Holder.getTop(), 0);
	}

	@Test
	public void missesOnTheFloorAndPastTheRightEdgeLetTheEnemyAim() {
		tap(5, 5);
		// A hold of 0 lands on the floor and one of 500 flies past the right edge; both count as
		// misses.
		for (int hold : new int[] { 0, 500 }) {
			towerAt(lowest());
			fire(hold);
			assertEquals("MISS", text(ScoreAdapter.NotificationLabel));
			assertEquals(Enemy.EnemyState.Aiming, TowerAndEnemysLayout.enemy.State);
			assertEquals("shooting", String.valueOf(PlayerLayout.state));
		}
	}

	@Test
	public void theLoopUpdatesWhileTheScreenDrawsButNeverInTheMiddleOfAFrame() throws Exception {
		final int[] updated = countUpdates();
		final boolean[] torn = { false };
		// The listener sleeps 3 ms inside each draw and flags the frame as torn if the update
		// count changed meanwhile.
		GameAdapter.drawer.addOnDrawListner(new SolreZo.Drawer.DrawListner() {
			@Override
			public void OnDraw(Canvas canvas) {
				int before = updated[0];
				try {
					Thread.sleep(3);
				} catch (InterruptedException e) {
				}
				torn[0] |= updated[0] != before;
			}
		});
		tap(5, 5);
		towerAt(lowest());
		// From here the loop thread runs updates by itself while this thread draws.
		GameAdapter.looper.Resume();
		press(5, 5);
		Thread.sleep(150);
		release(5, 5);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// Draws for 1.5 seconds, long enough for more than 100 updates.
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end;) {
			GameAdapter.drawer.draw(canvas);
			Thread.sleep(2);
		}
		GameAdapter.looper.Pause();
		assertFalse(torn[0]);
		assertTrue(updated[0] > 100);
		// The player and a tower must still be in the scene after the concurrent run.
		assertTrue(images(PlayerLayout.Holder, PlayerLayout.player.getImage()).contains(PlayerLayout.player));
		assertFalse(images(TowerAndEnemysLayout.Holder, Media_2.Tower1).isEmpty());
	}
}

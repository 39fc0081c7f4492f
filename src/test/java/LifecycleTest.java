/*
 * Checks the activity's lifecycle handling: back with an ad showing or with the quit dialog, the
 * game-loop thread across pause and resume, and when the banner becomes visible.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Layout.PlayerLayout;
import SolreZo.GameAdapter;
import admob.AdmobManager;
import admob.chartboostAdapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.example.owlcantsleep.MainActivity;
import com.quaradex.bazokahero.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LifecycleTest extends GameRun {
	@Test
	public void backClosesAShowingAdElseAsksAndNoKeepsTheGame() {
		// Caching the rewarded video is posted to the main looper, so idle() is needed before the
		// video can show.
		idle();
		chartboostAdapter.ShowRewardedVideo();
		// This back press only closes the showing video, so no dialog appears.
		MainActivity.main.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		MainActivity.main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(MainActivity.main.isFinishing());
		assertTrue(GameAdapter.Inicialed);
		assertEquals("waitingtorestart", String.valueOf(PlayerLayout.state));
	}

	/**
	 * Counts the live threads named "ULooper", the game loop's thread.
	 */
	static int loops() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("ULooper") && t.isAlive())
				n++;
		return n;
	}

	@Test
	public void pauseStopsTheLoopAndResumeStartsOneAgain() throws Exception {
		final int[] updated = countUpdates();
		game.pause();
		int paused = updated[0];
		Thread.sleep(100);
		assertEquals(paused, updated[0]);
		assertEquals(0, loops());

		// A second resume after a pause must not leave two loop threads running.
		game.resume();
		game.pause();
		game.resume();
		Thread.sleep(100);
		assertTrue(updated[0] > paused);
		assertEquals(1, loops());
	}

	@Test
	public void theBannerStaysHiddenUntilItsAdLoadsAndThenShowsAboveTheGame() {
		AdmobManager.ShowBanner();
		View banner = MainActivity.main.findViewById(R.id.adView);
		assertEquals(View.GONE, banner.getVisibility());
		// The banner stays GONE until the onAdLoaded posted by loadAd runs here.
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(MainActivity.main.findViewById(R.id.adsholder).getZ() > GameAdapter.drawer.getZ());
	}
}

/*
 * Drives the front screen's buttons in a running game and checks what each starts or changes: the
 * sound toggle, the info panel, the rate and share intents, and the player list with buying and
 * choosing. Stopping and starting the game between steps checks that saved choices come back.
 * tapButton taps the first front-screen image that shows a given bitmap, and started takes the
 * next activity the main activity launched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameObjects.Player;
import Layout.FrontLayout;
import Layout.PlayerLayout;
import Media.Media_2;
import Score.ScoreAdapter;
import sound.SoundManager;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.example.owlcantsleep.MainActivity;
import com.example.owlcantsleep.PlayersList;
import com.quaradex.bazokahero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FrontScreenTest extends GameRun {
	static void tapButton(android.graphics.Bitmap image) {
		tap(images(FrontLayout.Holder, image).get(0));
	}

	static Intent started() {
		return shadowOf(MainActivity.main).getNextStartedActivity();
	}

	@Test
	public void theSoundButtonMutesAndUnmutesAndAMutedGameStartsMuted() {
		tap(FrontLayout.SoundBtn);
		assertFalse(SoundManager.IsActive);
		assertSame(Media_2.NoSound, FrontLayout.SoundBtn.getImage());
		// Pressing a button does not start the round, so the front screen stays in place.
		assertEquals(0, FrontLayout.Holder.getTop(), 0);

		stopGame();
		SoundManager.IsActive = true;
		startGame();
		// The muted state saved by the tap wins over the value set while the game was stopped.
		assertFalse(SoundManager.IsActive);
		assertSame(Media_2.NoSound, FrontLayout.SoundBtn.getImage());
		tap(FrontLayout.SoundBtn);
		assertTrue(SoundManager.IsActive);
		assertSame(Media_2.SoundBtn, FrontLayout.SoundBtn.getImage());
	}

	@Test
	public void infoShowsUntilTappedRateOpensTheStorePageAndShareSendsItWithTheAppsName() {
		tapButton(Media_2.InfoBtn);
		assertTrue(FrontLayout.Info.getTop() >= 0);
		tap(FrontLayout.Info);
		assertTrue(FrontLayout.Info.getBottom() < 0);

		String page = "https://play.google.com/store/apps/details?id=com.quaradex.bazokahero";
		tapButton(Media_2.RateBtn);
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(page, rate.getDataString());
		tapButton(Media_2.ShareBtn);
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(MainActivity.main.getString(R.string.app_name) + " " + page,
				share.getStringExtra(Intent.EXTRA_TEXT));
		// None of these presses started the round.
		assertEquals("waitingtorestart", String.valueOf(PlayerLayout.state));
	}

	ActivityController<PlayersList> list;

	/**
	 * Opens the player list from the intent it was started with and returns the grid item at that
	 * position; position 1 is the second player config creates.
	 */
	View openList(int position) {
		tapButton(Media_2.BazzokaBtn);
		list = Robolectric.buildActivity(PlayersList.class, started()).setup();
		return ((GridView) list.get().findViewById(R.id.gridView1)).getChildAt(position);
	}

	@Test
	public void aLockedPlayerIsBoughtWithCoinsThenChosenAndBothAreKeptAcrossStarts() {
		// The second player costs 20 coins, so buying it leaves 5.
		ScoreAdapter.AddCoins(25);
		View item = openList(1);
		View price = item.findViewById(R.id.price_holder);
		assertEquals(View.VISIBLE, price.getVisibility());
		item.findViewById(R.id.Player_head_view).performClick();
		assertEquals(5, ScoreAdapter.CoinsValue);
		assertEquals(View.INVISIBLE, price.getVisibility());
		// Runs the main looper's delayed work; the list should be finishing once that has run.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(list.get().isFinishing());
		assertEquals(1, Player.SelectedIndex);
		assertSame(Player.Players.get(1).Stand, PlayerLayout.player.getImage());

		stopGame();
		// These values are zeroed so the checks after the restart can only pass through data
		// loaded at start.
		ScoreAdapter.CoinsValue = Player.SelectedIndex = 0;
		startGame();
		assertEquals(5, ScoreAdapter.CoinsValue);
		assertEquals(1, Player.SelectedIndex);
		assertTrue(Player.Players.get(1).Unlocked);
		assertSame(Player.Players.get(1).Stand, PlayerLayout.player.getImage());
	}

	@Test
	public void tooFewCoinsLeaveThePlayerLockedWithAToast() {
		// Five coins is below the 20-coin price.
		ScoreAdapter.AddCoins(5);
		View item = openList(1);
		item.findViewById(R.id.Player_head_view).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("You need more coins to unlock this Player !!", ShadowToast.getTextOfLatestToast());
		assertEquals(5, ScoreAdapter.CoinsValue);
		assertFalse(Player.Players.get(1).Unlocked);
		assertEquals(View.VISIBLE, item.findViewById(R.id.price_holder).getVisibility());
		// Unlike a purchase, a refused purchase leaves the list open.
		assertFalse(list.get().isFinishing());
	}
}

import static org.robolectric.Shadows.shadowOf;

import Animations.AnimationAdapter;
import static org.junit.Assert.assertEquals;

import GameObjects.Player;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import Layout.watchAndRevive;
import Score.ScoreAdapter;
import SolreZo.GameAdapter;
import SolreZo.Screen;
import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;
import SolreZo.Timer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.example.owlcantsleep.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity for each test; the test then runs the game's updates itself. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected ActivityController<MainActivity> game;

	@Before
	public void startGame() {
		// the game keeps its state in statics, which outlive a test's activity
		for (int i = 0; i < 2000; i++) {
			Timer.Update();
			AnimationAdapter.Update();
		}
		// These are reset before setup, so the new activity starts from these values.
		GameAdapter.Inicialed = false;
		Player.Players.clear();
		watchAndRevive.Revive = false;
		ScoreAdapter.GamesPlayed = 0;
		game = Robolectric.buildActivity(MainActivity.class).setup();
		// The loop thread is paused so the game advances only through updates(). A test that
		// resumes it pauses it again.
		GameAdapter.looper.Pause();
	}

	@After
	public void stopGame() {
		game.pause().stop().destroy();
	}

	static void updates(int n) {
		for (int i = 0; i < n; i++)
			GameAdapter.Update();
	}

	/** A counter of the game's updates, from a shape in the scene. */
	static int[] countUpdates() {
		// An array, so the listener can count.
		final int[] updated = { 0 };
		Urect probe = new Urect(0, 0, 1, 1);
		probe.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				updated[0]++;
			}
		});
		GameAdapter.AddChild(probe);
		return updated;
	}

	static void idle() {
		// Runs everything posted to the main thread: clicks, sign-in and ad loads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(int action, double x, double y) {
		GameAdapter.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
	}

	static void tap(double x, double y) {
		press(x, y);
		release(x, y);
	}

	static void press(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** The release reaches the game with the view's click, once the main thread runs. */
	static void release(double x, double y) {
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	static void tap(Urect r) {
		tap(r.GetCenterX(), r.getCenterY());
	}

	static void press(Urect r) {
		press(r.GetCenterX(), r.getCenterY());
	}

	/** The images among the shape's children that show the given bitmap. */
	static List<Uimage> images(Urect parent, Bitmap image) {
		List<Uimage> found = new ArrayList<Uimage>();
		// childs is read by reflection, and bitmaps match by identity, not by content.
		for (Urect c : ReflectionHelpers.<List<Urect>>getField(parent, "childs"))
			if (c instanceof Uimage && ((Uimage) c).getImage() == image)
				found.add((Uimage) c);
		return found;
	}

	static String text(ULabel label) {
		return ReflectionHelpers.getField(label, "text");
	}

	static Bitmap screen(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	static double lowest() {
		// A sixth of the screen width above the floor: 180 px above it on a screen 1080 wide.
		return MainLayout.FloorY - Screen.Width / 6;
	}

	/** A new tower with its top at the given height, and the player standing before it. */
	static void towerAt(double top) {
		TowerAndEnemysLayout.Holder.clearChilds();
		TowerAndEnemysLayout.GenerateNewTower();
		TowerAndEnemysLayout.Tower.setLeft(Screen.Width * 0.7);
		TowerAndEnemysLayout.Tower.setTop(top);
		PlayerLayout.Restart();
		updates(1);
	}

	static List<Uimage> rockets() {
		return images(PlayerLayout.Holder, PlayerLayout.player.Roket);
	}

	/** Holds a press for the given updates, releases it, and runs until the rocket has ended. */
	static void fire(int hold) {
		press(5, 5);
		updates(hold);
		release(5, 5);
		Uimage rocket = rockets().get(0);
		// 5000 updates cap the wait in case the rocket never leaves.
		for (int i = 0; i < 5000 && rockets().contains(rocket); i++)
			updates(1);
	}

	/** Fires straight up and waits for the rocket to come down on the player. */
	static void die() {
		// 1000 held updates aim straight up (-90), so the rocket falls back on the player.
		fire(1000);
		until("dead");
	}

	static void until(String state) {
		// Fails after 5000 updates without reaching the state.
		for (int i = 0; i < 5000 && !state.equals(String.valueOf(PlayerLayout.state)); i++)
			updates(1);
		assertEquals(state, String.valueOf(PlayerLayout.state));
	}
}

import static org.robolectric.Shadows.shadowOf;

import Animations.AnimationAdapter;
import GameObjects.Player;
import Layout.watchAndRevive;
import Score.ScoreAdapter;
import SolreZo.GameAdapter;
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
		GameAdapter.Inicialed = false;
		Player.PlayersList_2.clear();
		watchAndRevive.Revive = false;
		ScoreAdapter.GamesPlayed = 0;
		game = Robolectric.buildActivity(MainActivity.class).setup();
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

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(int action, double x, double y) {
		GameAdapter.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
		idle();
	}

	static void tap(double x, double y) {
		press(x, y);
		release(x, y);
	}

	static void press(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	static void release(double x, double y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void tap(Urect r) {
		tap(r.GetCenterX(), r.getCenterY());
	}

	/** The images among the shape's children that show the given bitmap. */
	static List<Uimage> images(Urect parent, Bitmap image) {
		List<Uimage> found = new ArrayList<Uimage>();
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
}

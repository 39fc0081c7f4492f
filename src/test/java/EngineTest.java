/*
 * Checks the engine rules on plain shapes: relative places, alpha scaling, where presses and
 * releases go, tree changes during an update pass, FitX cropping, and how fades and timers count
 * updates. Tests record events in heard and compare the whole sequence, so the order of events
 * matters.
 */
import static org.junit.Assert.assertEquals;

import Animations.AnimationAdapter;
import Animations.Fade;
import Shapes.Uimage;
import Shapes.Urect;
import SolreZo.Timer;
import Transition.Transition_Type;
import scripts.UimageSizeType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The engine rules that the game's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	final List<String> heard = new ArrayList<String>();

	/**
	 * A 10 by 10 shape that logs "name down" for each press and "name up" for each release.
	 */
	Urect listening(final String name, double x, double y) {
		Urect r = new Urect(x, y, 10, 10);
		r.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				heard.add(name + " down");
			}
		});
		r.addOnClickUpListner(new Urect.ClickUpListner() {
			@Override
			public void OnClickUpDo(Urect CurentRect, double X, double Y) {
				heard.add(name + " up");
			}
		});
		return r;
	}

	@Test
	public void aPlaceIsRelativeToTheParentAndReadOnScreen() {
		Urect parent = new Urect(100, 50, 200, 200);
		Urect child = new Urect(10, 20, 30, 40);
		parent.AddChild(child);
		// 100 + 10 = 110 and 50 + 20 = 70; right and bottom add the width 30 and height 40, and
		// each centre adds half of the matching size.
		assertEquals(110, child.getLeft(), 0);
		assertEquals(70, child.getTop(), 0);
		assertEquals(140, child.getRight(), 0);
		assertEquals(110, child.getBottom(), 0);
		assertEquals(125, child.GetCenterX(), 0);
		assertEquals(90, child.getCenterY(), 0);
		parent.setTop(0);
		assertEquals(20, child.getTop(), 0);
		assertEquals(20, child.getRelativeTop(), 0);
		child.Delete();
		// With no parent, the screen place falls back to the relative one.
		assertEquals(10, child.getLeft(), 0);
	}

	@Test
	public void aParentsAlphaScalesWhatItsChildrenDraw() {
		Urect parent = new Urect(0, 0, 10, 10);
		Urect child = new Urect(0, 0, 10, 10, Color.BLACK);
		parent.AddChild(child);
		child.setAlpha(100);
		parent.setAlpha(0);
		assertEquals(0, child.getAlpha(), 0);
		parent.setAlpha(127.5);
		// 100 * 127.5 / 255 = 50, and the -3 set next is clamped up to 0.
		assertEquals(50, child.getAlpha(), 0);
		child.setAlpha(-3);
		assertEquals(0, child.getAlpha(), 0);
	}

	@Test
	public void aPressGoesToTheTopmostShapeThatListensElseToTheMainRect() {
		Urect main = listening("main", 0, 0);
		main.setWidth(100);
		main.setHeight(100);
		Urect holder = new Urect(0, 0, 100, 100);
		main.AddChild(holder);
		holder.AddChild(listening("below", 0, 0));
		holder.AddChild(listening("above", 5, 5));
		// This full-size shape is on top but has no listener, so the search passes over it.
		holder.AddChild(new Urect(0, 0, 100, 100));
		// The point (8, 8) lies inside both listening shapes, and the later one, above, wins.
		main.checkClickDown(8, 8);
		Urect.CheckRectsClickUp();
		main.checkClickDown(2, 2);
		// A second press with no release in between replaces the pressed shape. (50, 50) hits no
		// listener, so main takes it and also gets the release, while below never hears one.
		main.checkClickDown(50, 50);
		Urect.CheckRectsClickUp();
		assertEquals("[above down, above up, below down, main down, main up]", heard.toString());
	}

	@Test
	public void listenersMayRemoveThemselvesAndAddOrDeleteShapesDuringAPass() {
		final Urect root = new Urect(0, 0, 100, 100);
		final Urect added = new Urect(0, 0, 1, 1);
		final Urect doomed = new Urect(0, 0, 1, 1);
		added.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				heard.add("added");
			}
		});
		doomed.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				heard.add("doomed");
			}
		});
		Urect worker = new Urect(0, 0, 1, 1);
		worker.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				heard.add("once");
				Curentobj.removeUpdateListner(this);
				doomed.Delete();
				root.AddChild(added);
			}
		});
		root.AddChild(worker);
		root.AddChild(doomed);
		// In the first pass the worker runs and removes itself. doomed is skipped because its
		// parent is now null, and added is not in the child list this pass walks.
		root.CheckObjUpdates();
		root.CheckObjUpdates();
		assertEquals("[once, added]", heard.toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fitXKeepsTheImagesWidthAndCropsItsHeightToTheRectsShape() {
		Bitmap src = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.BLUE);
		for (int y = 0; y < 50; y++)
			for (int x = 0; x < 100; x++)
				src.setPixel(x, y, Color.RED);
		Uimage img = new Uimage(0, 0, 50, 25, src);
		img.setSizeType(UimageSizeType.FitX);
		Bitmap out = Bitmap.createBitmap(50, 25, Bitmap.Config.ARGB_8888);
		img.Draw(new Canvas(out));
		// The 50 by 25 rect keeps the source's width of 100 and crops it to 50 rows. For row 22 of
		// the output to be red, those rows must come from the red band at the top.
		assertEquals(Color.RED, out.getPixel(25, 22));
	}

	@Test
	public void fadesAndTimersCountInUpdates() {
		Urect r = new Urect(0, 0, 1, 1);
		new Fade(r, 255, 0, 100, Transition_Type.Special4, 50);
		for (int i = 0; i < 50; i++)
			AnimationAdapter.Update();
		// Fifty updates are still within the delay, so alpha keeps its starting value of 255.
		assertEquals(255, r.getAlpha(), 0);
		for (int i = 0; i < 50; i++)
			AnimationAdapter.Update();
		// Step 100 is 50 past the delay, so done = 0.5 and alpha = 255 - 255 * 0.5.
		assertEquals(127.5, r.getAlpha(), 1e-9);
		// Replaces r's first fade, which would otherwise keep setting its alpha.
		new Fade(r, 255, 200, 10, Transition_Type.Special4);
		for (int i = 0; i < 200; i++)
			AnimationAdapter.Update();
		assertEquals(200, r.getAlpha(), 0);

		Timer t = new Timer(200, 0);
		t.OnTimerFinishCounting(new Timer.TimerFinishListner() {
			@Override
			public void DoWork(Timer t) {
				heard.add("fired");
			}
		});
		for (int i = 0; i < 300; i++)
			Timer.Update();
		// A timer does nothing until Restart is called.
		assertEquals(0, heard.size());
		t.Restart();
		for (int i = 0; i < 199; i++)
			Timer.Update();
		assertEquals(0, heard.size());
		// The 200th update after Restart reaches count and fires once; the updates after it do
		// nothing.
		Timer.Update();
		assertEquals(1, heard.size());
		for (int i = 0; i < 300; i++)
			Timer.Update();
		assertEquals(1, heard.size());
	}
}

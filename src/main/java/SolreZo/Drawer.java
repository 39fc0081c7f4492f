/*
 * Runs every draw listener on each frame and keeps frames coming while drawing is on. Pause lets
 * the chain end after the current frame, resume restarts it, and stopDrawing also drops the
 * listeners.
 */
package SolreZo;

import Shapes.Urect;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game's view: hands each frame's canvas to its listeners and asks for the next frame while drawing. */
public class Drawer extends View {
	public interface DrawListner {
		void OnDraw(Canvas canvas);
	}

	private final List<DrawListner> listners = new CopyOnWriteArrayList<DrawListner>();
	private boolean drawing = true;

	public Drawer(Context context) {
		super(context);
	}

	public void addOnDrawListner(DrawListner l) {
		listners.add(l);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// This is the same lock the game loop holds, so an update never changes the tree in the
		// middle of a frame.
		synchronized (Urect.class) {
			for (DrawListner l : listners)
				l.OnDraw(canvas);
		}
		if (drawing)
			postInvalidateOnAnimation();
	}

	public void pause() {
		drawing = false;
	}

	public void resume() {
		drawing = true;
		invalidate();
	}

	public void stopDrawing() {
		drawing = false;
		listners.clear();
	}
}

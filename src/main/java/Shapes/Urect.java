package Shapes;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A shape of the engine's tree. Its place is kept relative to its parent; the getters give it on
 * screen. Child and listener lists are copied on write, so a listener may change the tree while a
 * pass walks it. The looper, the drawer and the touch checks hold the lock on Urect.class.
 */
public class Urect {
	public interface UpdateListner {
		void Update(Urect Curentobj);
	}

	public interface ClickDownListner {
		void OnClickDownDo(Urect CurentRect, double X, double Y);
	}

	public interface ClickUpListner {
		void OnClickUpDo(Urect CurentRect, double X, double Y);
	}

	public interface TouchMoveListner {
		void OnMoveDo(Urect Curentobj, double X, double Y);
	}

	// per-object scratch values that the listeners use
	public double v1, v2, v3, v4, speedx, speedy, speedr;
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected double rotate, skewX, skewY;
	protected List<UpdateListner> UpdateListners = new CopyOnWriteArrayList<UpdateListner>();
	private final List<ClickDownListner> clickDownListners = new CopyOnWriteArrayList<ClickDownListner>();
	private final List<ClickUpListner> clickUpListners = new CopyOnWriteArrayList<ClickUpListner>();
	private final List<TouchMoveListner> touchMoveListners = new CopyOnWriteArrayList<TouchMoveListner>();
	private final List<Urect> childs = new CopyOnWriteArrayList<Urect>();
	private Urect parent;
	private double left, top, width, height, alpha = 255;
	private int color;

	// the shape that took the last press, and where
	private static Urect pressed;
	/**
	 * This is static, so all trees share it and only one press is tracked at a time.
	 */
	private static double pressX, pressY;

	public Urect(double x, double y, double w, double h) {
		this(x, y, w, h, Color.TRANSPARENT);
	}

	public Urect(double x, double y, double w, double h, int color) {
		left = x;
		top = y;
		width = w;
		height = h;
		setColor(color);
	}

	/** A clear full-screen rect; with add, it goes on top of the main rect. */
	public static Urect CreateHolder(boolean add) {
		Urect holder = new Urect(0, 0, Screen.Width, Screen.Height);
		if (add)
			GameAdapter.AddChild(holder);
		return holder;
	}

	// ---------------------------------- tree ----------------------------------//
	public void AddChild(Urect child) {
		// Detaching first keeps a shape in only one parent's list. Re-adding it to the same parent
		// moves it to the end, on top.
		child.Delete();
		child.parent = this;
		childs.add(child);
	}

	public void Delete() {
		if (parent != null)
			parent.childs.remove(this);
		parent = null;
	}

	public void clearChilds() {
		// The children are unlinked as well, so their places read as absolute again.
		for (Urect c : childs)
			c.parent = null;
		childs.clear();
	}

	// ---------------------------------- place ----------------------------------//
	public void setLeft(double x) {
		left = x;
	}

	public void setTop(double y) {
		top = y;
	}

	public double getRelativeLeft() {
		return left;
	}

	public double getRelativeTop() {
		return top;
	}

	public double getLeft() {
		// Relative places are summed up the tree; a shape without a parent reads its own value.
		return parent == null ? left : parent.getLeft() + left;
	}

	public double getTop() {
		return parent == null ? top : parent.getTop() + top;
	}

	public double getRight() {
		return getLeft() + width;
	}

	public double getBottom() {
		return getTop() + height;
	}

	public double GetCenterX() {
		return getLeft() + width / 2;
	}

	public double getCenterY() {
		return getTop() + height / 2;
	}

	public double Width() {
		return width;
	}

	public double Height() {
		return height;
	}

	public void setWidth(double w) {
		width = w;
	}

	public void setHeight(double h) {
		height = h;
	}

	public Rect GetRect() {
		// The edges are truncated to whole pixels toward zero.
		return new Rect((int) getLeft(), (int) getTop(), (int) getRight(), (int) getBottom());
	}

	public boolean isCollide(Urect o) {
		// The comparisons are strict, so rects that only touch at an edge do not collide.
		// Contains, by contrast, counts its edges.
		return getLeft() < o.getRight() && o.getLeft() < getRight() && getTop() < o.getBottom()
				&& o.getTop() < getBottom();
	}

	boolean contains(double x, double y) {
		return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
	}

	// ---------------------------------- look ----------------------------------//
	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
	}

	/** Own alpha, 0..255. */
	public void setAlpha(double a) {
		// Values outside the range are clamped: -3 becomes 0 and 300 becomes 255.
		alpha = Math.max(0, Math.min(255, a));
	}

	/** The alpha this shape draws with: its own, scaled by its parents'. */
	public double getAlpha() {
		// An own alpha of 100 under a parent at 127.5 gives 50. A parent at 0 hides every
		// descendant.
		return parent == null ? alpha : alpha * parent.getAlpha() / 255d;
	}

	public void setRotate(double degrees) {
		rotate = degrees;
	}

	public double getRotate() {
		return rotate;
	}

	/** Sets the paint to this shape's colour at the alpha it draws with. */
	protected void applyAlpha() {
		paint.setColor(color);
		// The colour's own alpha is scaled too: colour alpha 255 drawn at 127.5 gives 127.
		paint.setAlpha((int) (Color.alpha(color) * getAlpha() / 255d));
	}

	public void Draw(Canvas canvas) {
		// A clear rect draws nothing itself but still draws its children.
		if (Color.alpha(color) > 0) {
			applyAlpha();
			canvas.drawRect(GetRect(), paint);
		}
		drawChildrens(canvas);
	}

	/** Later children are drawn on top. */
	public void drawChildrens(Canvas canvas) {
		for (Urect c : childs)
			c.Draw(canvas);
	}

	// ---------------------------------- updates ----------------------------------//
	public void OnUpdateListner(UpdateListner l) {
		UpdateListners.add(l);
	}

	public void removeUpdateListner(UpdateListner l) {
		UpdateListners.remove(l);
	}

	/** Runs every listener of the tree once; a listener removed or a shape deleted meanwhile is skipped. */
	public void CheckObjUpdates() {
		for (UpdateListner l : UpdateListners)
			if (UpdateListners.contains(l))
				l.Update(this);
		for (Urect c : childs)
			if (c.parent == this)
				c.CheckObjUpdates();
	}

	// ---------------------------------- touch ----------------------------------//
	public void addOnClickDownListner(ClickDownListner l) {
		clickDownListners.add(l);
	}

	public void addOnClickUpListner(ClickUpListner l) {
		clickUpListners.add(l);
	}

	public void addOnTouchMoveListner(TouchMoveListner l) {
		touchMoveListners.add(l);
	}

	/** The press goes to the topmost shape under it that listens, else to this rect. */
	public void checkClickDown(double x, double y) {
		// This is the same lock the looper and drawer hold, so a press never runs in the middle of
		// an update or a frame.
		synchronized (Urect.class) {
			Urect target = findListening(x, y);
			// With no listening shape under the point, this rect takes the press even if it has no
			// listeners.
			pressed = target == null ? this : target;
			pressX = x;
			pressY = y;
			for (ClickDownListner l : pressed.clickDownListners)
				l.OnClickDownDo(pressed, x, y);
		}
	}

	private Urect findListening(double x, double y) {
		// Later children draw on top, so they are tried first.
		List<Urect> top = new ArrayList<Urect>(childs);
		Collections.reverse(top);
		for (Urect c : top) {
			// A listening descendant wins over its ancestor. A shape without click-down listeners
			// lets the press through even where it covers others.
			Urect found = c.findListening(x, y);
			if (found == null && !c.clickDownListners.isEmpty() && c.contains(x, y))
				found = c;
			if (found != null)
				return found;
		}
		return null;
	}

	/** The release goes to the shape that took the press. */
	public static void CheckRectsClickUp() {
		synchronized (Urect.class) {
			Urect p = pressed;
			// The press is cleared first, so a release with no press before it does nothing.
			pressed = null;
			if (p != null)
				for (ClickUpListner l : p.clickUpListners)
					l.OnClickUpDo(p, pressX, pressY);
		}
	}

	public static void CheckRectTouchMove(double x, double y) {
		synchronized (Urect.class) {
			// Moves go to the shape that took the press, even after the finger leaves it.
			if (pressed != null)
				for (TouchMoveListner l : pressed.touchMoveListners)
					l.OnMoveDo(pressed, x, y);
		}
	}
}

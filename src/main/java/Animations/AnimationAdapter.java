package Animations;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Steps every running animation once an update and drops those that are done. */
public class AnimationAdapter {
	static final List<Fade> animations = new CopyOnWriteArrayList<Fade>();

	/**
	 * The loop walks a snapshot of the copy-on-write list, so removing a finished fade inside it
	 * is allowed.
	 */
	public static void Update() {
		for (Fade f : animations)
			if (f.Update())
				animations.remove(f);
	}
}

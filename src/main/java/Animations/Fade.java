package Animations;

import Shapes.Urect;

import Transition.Transition_Type;

/**
 * After delay updates, takes the target's alpha from one value to another over duration updates.
 * A new fade of a target replaces the one it had.
 */
public class Fade {
	private final Urect target;
	private final double from, to;
	private final int duration, delay;
	private int step;

	public Fade(Urect target, double from, double to, int duration, Transition_Type type) {
		this(target, from, to, duration, type, 0);
	}

	public Fade(Urect target, double from, double to, int duration, Transition_Type type, int delay) {
		this.target = target;
		this.from = from;
		this.to = to;
		this.duration = duration;
		this.delay = delay;
		// Only one fade per target is kept, compared by identity. The loop walks a snapshot, so
		// removing inside it is allowed.
		for (Fade f : AnimationAdapter.animations)
			if (f.target == target)
				AnimationAdapter.animations.remove(f);
		AnimationAdapter.animations.add(this);
	}

	/** Returns true once the fade is done. */
	boolean Update() {
		step++;
		if (step <= delay)
			return false;
		// Progress runs from 0 to 1 once the delay has passed. With delay 50 and duration 100,
		// step 100 gives 0.5, so 255 to 0 lands at 127.5.
		double done = Math.min(1, (step - delay) / (double) duration);
		target.setAlpha(from + (to - from) * done);
		return done >= 1;
	}
}

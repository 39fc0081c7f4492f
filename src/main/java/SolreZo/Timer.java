/*
 * Every timer joins one static list when it is created and is advanced by Update, but only while
 * it is running. Restart sets the count back to start, so the work runs on the (count - start)th
 * update after that call. A finished timer stays in the list and can be restarted.
 */
package SolreZo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Counts updates once restarted, from start up to count, then does its work once and stops. */
public class Timer {
	public interface TimerFinishListner {
		void DoWork(Timer t);
	}

	private static final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
	private final int count, start;
	private int counted;
	private boolean running;
	private TimerFinishListner listner;

	public Timer(int count, int start) {
		this.count = count;
		this.start = start;
		timers.add(this);
	}

	public void OnTimerFinishCounting(TimerFinishListner l) {
		listner = l;
	}

	public void Restart() {
		counted = start;
		running = true;
	}

	public static void Update() {
		for (Timer t : timers) {
			if (t.running && ++t.counted >= t.count) {
				t.running = false;
				if (t.listner != null)
					t.listner.DoWork(t);
			}
		}
	}
}

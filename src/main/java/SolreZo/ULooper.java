package SolreZo;

import Shapes.Urect;

/** The game loop: once resumed, runs GameAdapter.Update about once a millisecond on its own thread. */
public class ULooper {
	private Thread thread;
	private volatile boolean running;

	public void Resume() {
		running = true;
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (running) {
					// Updates hold the same lock as drawing and touch handling.
					synchronized (Urect.class) {
						GameAdapter.Update();
					}
					try {
						// The lock is released before this sleep, so drawing and touch can take it
						// between updates.
						Thread.sleep(1);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "ULooper");
		thread.start();
	}

	/** Stops the loop and waits for its last update to end. */
	public void Pause() {
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

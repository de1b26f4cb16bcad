package net.ZaldeVel.app;

/**
 * A singleton action on the simulation that runs once per press: a switch sends its function on
 * every input frame while held (mode 0), so calls that follow each other closely are one press.
 */
public abstract class TimedAction {

	/** Calls closer together than this (ns) belong to the same press. */
	private static final long REPEAT_GAP = 300000000L;

	protected FlightSimulation target;
	/**
	 * Far in the past, so the first call finds a gap above 0.3 s and counts as a new press.
	 */
	private long lastCall = Long.MIN_VALUE / 2;

	public final void attach(FlightSimulation target) {
		this.target = target;
	}

	public abstract void execute();

	/** Runs execute for a key press (mode other than 0) or the first frame of a held switch. */
	public final void toggle(int mode) {
		long now = System.nanoTime();
		if (mode != 0 || now - lastCall > REPEAT_GAP) {
			execute();
		}
		// Updated on every call, skipped ones too, so a switch stays one press while frames come
		// within 0.3 s.
		lastCall = now;
	}

	public final void toggleView(int mode) {
		toggle(mode);
	}
}

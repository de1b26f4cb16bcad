package net.ZaldeVel.app;

/**
 * Freeze state of one view's camera: while active the camera keeps its direction instead of
 * tracking the model. A held switch activates it anew each input frame (resetState clears it
 * first); a view chosen from the menu stays active until deactivated.
 */
public final class SingleViewSelector {

	/**
	 * Holds indices 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
	 */
	private static final SingleViewSelector[] instances = new SingleViewSelector[3];

	/** Set by a switch, cleared on every input frame. */
	private int state = 0;
	/** Chosen view, kept until deactivate; 0 for none. */
	private int view = 0;

	private SingleViewSelector() { }

	public static synchronized SingleViewSelector getInstance(int index) {
		if (instances[index] == null) instances[index] = new SingleViewSelector();
		return instances[index];
	}

	public final void activate() {
		state = 1;
	}

	/**
	 * Same as selectView; the switch state is left as it is.
	 */
	public final void activate(int view) {
		selectView(view);
	}

	public final void selectView(int view) {
		this.view = view;
	}

	public final void deactivate() {
		view = 0;
		state = 0;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final void resetState() {
		state = 0;
	}

	public final boolean isActive() {
		// Active while either a switch holds it or a view is chosen; deactivate clears both.
		return state != 0 || view != 0;
	}
}

package net.ZaldeVel.app;

/**
 * An on/off state (the pause) that can be set for good, set until released, toggled, and locked
 * while its saved value is kept.
 */
public abstract class ToggleState {

	protected boolean value = false;
	/** While locked, toggle, pulse and lock change nothing. */
	protected boolean locked = false;
	/** Set by a pulse of 0: the next release clears the value. */
	protected boolean pending = false;
	private boolean saved = false;

	/**
	 * Every change made in this class goes through here, so a subclass can react by overriding it.
	 */
	protected void setValue(boolean value) {
		this.value = value;
	}

	/** Clears a value that a pulse of 0 set. */
	public void releasePending() {
		if (!locked && pending) {
			setValue(false);
			pending = false;
		}
	}

	public void toggle() {
		if (!locked) {
			setValue(!value);
			pending = false;
		}
	}

	/** Sets the value; a pulse of 0 holds only until the next release. */
	public void pulse(int what) {
		if (!locked) {
			setValue(true);
			// A pulse other than 0 clears a pending release, so the value then stays set.
			pending = what == 0;
		}
	}

	/** Clears the value for good. */
	public void lock() {
		if (!locked) {
			setValue(false);
			pending = false;
		}
	}

	/** Keeps the value and locks it. */
	public void lockAndSave() {
		// Taken even when already locked; a second lockAndSave overwrites the saved value with the
		// current one.
		saved = value;
		locked = true;
	}

	/** Unlocks and brings back the value kept by lockAndSave. */
	public void unlockRestore() {
		locked = false;
		// pending is left as it was, so a release after unlocking can still clear a value a pulse
		// of 0 set.
		setValue(saved);
	}

	public final boolean isActive() { return value; }

	public final boolean isEnabled() { return value; }

	public final boolean isPaused() { return value; }

	public final void activate() { pulse(0); }

	public final void deactivate() { releasePending(); }

	public final void pause() { pulse(0); }

	public final void pause(int what) { pulse(what); }

	public final void suspend() { pulse(0); }

	public final void reset() { pulse(0); }

	public final void dismiss() { pulse(0); }

	public final void closeMenus() { pulse(0); }

	public final void resume() { lock(); }

	public final void release() { releasePending(); }

	public final void resetState() { releasePending(); }

	public final void toggleMode() { toggle(); }

	public final void togglePause() { toggle(); }
}

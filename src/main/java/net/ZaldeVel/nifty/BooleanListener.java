package net.ZaldeVel.nifty;

/**
 * Told when a dialog that reports a yes/no result is done (for example a key or button assignment
 * popup that was closed).
 */
public interface BooleanListener {
	/**
	 * Gets the dialog's yes or no result after it closes.
	 */
	public void onToggled(boolean value);
}

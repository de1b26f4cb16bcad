package net.ZaldeVel.nifty;

/**
 * State of the checkbox shown in a confirm popup, passed when the popup is confirmed.
 */
public interface CheckboxListener {
	/**
	 * true means the box was ticked.
	 */
	public void onToggle(boolean checked);
}

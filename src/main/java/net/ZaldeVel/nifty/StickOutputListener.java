package net.ZaldeVel.nifty;

/**
 * Told by a row of a pilot list when the selection moves: up (focusPreviousRow), down (focusNextRow) or onto a row
 * (selectRow).
 */
public interface StickOutputListener {
	public void focusPreviousRow();

	public void focusNextRow();

	/**
	 * state is the new selection state of the row at index.
	 */
	public void selectRow(boolean state, int index);
}

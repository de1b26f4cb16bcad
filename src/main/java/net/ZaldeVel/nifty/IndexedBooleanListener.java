package net.ZaldeVel.nifty;

/**
 * Told when the checkbox of the row with the given index changes.
 */
public interface IndexedBooleanListener {
	/**
	 * index names the row, and flag is its new checked state.
	 */
	public void onFlagChanged(int index, boolean flag);
}

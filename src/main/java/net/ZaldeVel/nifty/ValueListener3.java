package net.ZaldeVel.nifty;

/**
 * Observer of the stick rows of the controller setup: stick chosen, inverted flag, calibration.
 */
public interface ValueListener3 {
	/**
	 * index is the row and value is the stick chosen for it.
	 */
	public void onPairChanged(int index, int value);

	public void onFlagChanged(int index, boolean flag);

	public void onIndexChanged(int index);
}

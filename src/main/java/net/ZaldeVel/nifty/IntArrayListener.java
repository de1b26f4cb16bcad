/*
 * Receives the whole int array after a change, such as the filters' selected indices.
 */
package net.ZaldeVel.nifty;

public interface IntArrayListener {
	public void onValuesChanged(int[] values);
}

/*
 * Listener for stepped value changes, start and stop events, and two-bound range updates.
 */
package net.ZaldeVel.nifty;

public interface ValueListener
{
	
	public void onStep(int i);
	public void onStart();
	public void onStop();
	public void onRange(int i, int j);

}

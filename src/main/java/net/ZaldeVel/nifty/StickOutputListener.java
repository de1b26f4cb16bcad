package net.ZaldeVel.nifty;

/**
 * Told by a row of a pilot list when the selection moves: up (open), down (close) or onto a row.
 */
public interface StickOutputListener {
	public void open();

	public void close();

	public void setState(boolean state, int index);
}

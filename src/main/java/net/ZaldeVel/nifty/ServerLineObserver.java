package net.ZaldeVel.nifty;

/**
 * Told which line of the session list was chosen.
 */
public interface ServerLineObserver {
	/**
	 * index is the position of the chosen line in the session list.
	 */
	public void fillFromSession(int index);
}

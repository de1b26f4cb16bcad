package net.ZaldeVel.hud2;

/**
 * Registration and update state shown by the options menu: whether an activation was asked for
 * and whether a program or content update is waiting.
 */
public final class ActivationState {

	private static ActivationState instance;

	/**
	 * The flags start false until code elsewhere sets them.
	 */
	public boolean activationRequested = false;
	public boolean updateAvailable = false;
	public boolean contentUpdateAvailable = false;

	private ActivationState() { }

	/**
	 * Synchronized so concurrent first calls still create a single instance.
	 */
	public static synchronized ActivationState getInstance() {
		if (instance == null) instance = new ActivationState();
		return instance;
	}
}

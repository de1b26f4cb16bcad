package net.ZaldeVel.chat;

/**
 * Plain mutable holder for one on/off flag.
 */
public final class ToggleState {

	public boolean enabled = false;

	public ToggleState() {
	}
}

package net.ZaldeVel.chat;

/**
 * Plain mutable holder for one player's hidden flag, kept by player name.
 */
public final class ToggleState {

	public boolean hidden = false;

	public ToggleState() {
	}
}

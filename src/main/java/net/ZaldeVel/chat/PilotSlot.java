/*
 * Record for one remote player: its info, helicopter model, name label and channel, plus the
 * model-missing and hidden flags that the pilot list reads.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.hud.WorldLabel;
import net.ZaldeVel.model.HeliModel;

public final class PilotSlot {
	public PlayerInfo player;
	public HeliModel vehicle;
	public WorldLabel nameLabel;
	protected Attachment channel;
	public boolean modelMissing;
	public boolean hidden = false;
}

/*
 * A queued message that asks the dispatcher to remove the pilot slot of playerId; a newer
 * description for the same id replaces it while it is still queued.
 */
package net.ZaldeVel.chat;

import com.captiveimagination.jgn.message.Message;

public final class PlayerRemovalTask extends Message {

	public short playerId;
	public boolean wasForced;
	public boolean removeHelicopter;

	public PlayerRemovalTask(short playerId, boolean wasForced, boolean removeHelicopter) {
		this.playerId  = playerId;
		this.wasForced = wasForced;

		// removeHelicopter is stored as passed.
		this.removeHelicopter = removeHelicopter;
	}
}

/*
 * Callbacks for a rope contact and a rope segment collision, each given a Listener.
 */
package net.ZaldeVel.rope;

public interface ContactHandler {
	public void handleContact(Rope rope, Listener interpreter);
	public void handleCollision(RopeSegment segment, Listener interpreter);
}

/*
 * Receives each contacting primitive through the single handleContact callback.
 */
package net.ZaldeVel.rope;

public interface CollisionListener {
	public abstract void handleContact(Primitive paramPrimitive);
}

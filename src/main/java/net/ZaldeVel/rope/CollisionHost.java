/*
 * Gives indexed access to oriented boxes and accepts an integer state code.
 */
package net.ZaldeVel.rope;

public interface CollisionHost {
	public abstract void setState(int i);

	public abstract OrientedBox getOrientedBox(int i);

	public abstract int getCount4();
}

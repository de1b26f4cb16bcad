/*
 * Holds one SpinnerControl part; angle accumulates in radians, and axis must be unit length.
 */
package net.ZaldeVel.control;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

public final class SpinnerPart
{
	public Vector3f position;
	public Vector3f axis;
	public String name;
	public Node node = null;
	
	public float speed;

	public float angle = 0;
}

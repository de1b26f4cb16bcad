/*
 * Bundles an animation track with one scene node, its parent and child list, and optional start,
 * end, axis, forward and up vectors. These vectors and the nodes start null, and the child list
 * starts empty.
 */
package net.ZaldeVel.control;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

import java.util.Vector;

/**
 * Animation track parameters combined with cached scene nodes
 */
public final class NodeState extends AnimationTrack {
	public boolean hidden;
	public boolean visible;
	public Node node;
	public Node parentNode;
	public Vector children;
	public Vector3f startPoint;
	public Vector3f endPoint;
	public Vector3f axis;
	public Vector3f forward;
	public Vector3f up;
	
	public NodeState() {
		startPoint = null;
		endPoint = null;
		axis = null;
		forward = null;
		up = null;
		node = null;
		parentNode = null;
		children = new Vector();
	}
}

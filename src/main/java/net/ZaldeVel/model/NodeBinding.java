package net.ZaldeVel.model;

import com.jme3.scene.Node;

// Binds a model node to an associated object
public final class NodeBinding {
	private Node node; // model node
	private Object userData; // the associated object

	/**
	 * Both references are stored exactly as passed, and either may be null.
	 */
	public NodeBinding(Object model, Node node) {
		this.userData = model;
		this.node = node;
	}

	public final Object getUserData() {
		return this.userData;
	}

	public final Node getNode() {
		return this.node;
	}
}

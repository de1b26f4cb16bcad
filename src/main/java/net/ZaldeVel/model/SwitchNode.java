package net.ZaldeVel.model;

import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

/** Node whose children can each be shown or hidden by index. */
public class SwitchNode extends Node {

	/**
	 * Every instance gets the same node name.
	 */
	public SwitchNode() {
		super("SwitchNode");
	}

	/** Adds a child, hidden until setChildVisible shows it. */
	public final void addChild(Spatial child) {
		addVisibleChild(child, false);
	}

	/** Adds a child, shown or hidden. */
	public final void addVisibleChild(Spatial child, boolean visible) {
		attachChild(child);
		// Visibility is set only after attaching, because the child has no index until attachChild
		// places it.
		setChildVisible(getChildIndex(child), visible);
	}

	/** Shows or hides the child at index; an index with no child is ignored (a cue with no shaft pieces). */
	public final void setChildVisible(int index, boolean visible) {
		// Inherit hands the decision to the parent's cull state; Always hides the child and
		// everything under it.
		if (index < getQuantity())
			getChild(index).setCullHint(visible ? CullHint.Inherit : CullHint.Always);
	}
}

/*
 * Counts a delay down, then binds or unbinds the owner's guiNode2 with the second camera's GUI
 * node, depending on enabled.
 */
package net.ZaldeVel.app;

import net.ZaldeVel.control.ToggleEffect;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.NodeBinding;

/**
 * Counts down, then adds or removes a scene entry bound to the GUI node.
 */
final class SceneEntryTimer extends ToggleEffect {

	private FlightSimulation owner;

	SceneEntryTimer(FlightSimulation _owner) {
		owner = _owner;
	}

	@Override
	public final boolean onTick(long now) {
		// now is scaled by 1e-9, as from nanoseconds to seconds: a tick with now = 500000000
		// removes 0.5.
		remaining -= now * .000000001f;

		// The test is strictly below zero, so a remaining of exactly 0 waits one more tick.
		if(remaining < 0) {
			if(enabled) owner.addSceneEntry(new NodeBinding(
				owner.guiNode2, ((BaseApplication) ((HudLayout) owner.launcher).getCamera2()).getGuiNode()));
			else owner.removeSceneEntry(new NodeBinding(
				owner.guiNode2, ((BaseApplication) ((HudLayout) owner.launcher).getCamera2()).getGuiNode()));
			return true;
		} else return false;
	}
}

/*
 * Waits out a step count, then pushes a HeliModel's colors, textures and materials to the owner's
 * camera tracker.
 */
package net.ZaldeVel.app;

import net.ZaldeVel.control.TimedTask;
import net.ZaldeVel.model.HeliModel;

/**
 * Counts down ticks, then applies the model's appearance.
 */
final class FrameCounterTask extends TimedTask {

	private HeliModel task;
	private FlightSimulation owner;

	public FrameCounterTask(FlightSimulation _owner, int _affected, boolean _absolute, HeliModel _task) {
		super(10, true);
		owner = _owner;
		task  = _task;
	}

	@Override
	public final boolean onTick(long now) {
		// Returns true only on the tick that brings steps to zero or below.
		steps--;

		if(steps <= 0) {
			if(owner.cameraTracker != null)
				owner.cameraTracker.applySelection(task.getColors(), task.getTextures(), task.getMaterials());
			return true;
		}
		return false;
	}
}

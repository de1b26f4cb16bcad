/*
 * Provides a vehicle that does nothing: every override is empty or returns a constant, so it
 * reports no motion, no controls, zero height offset and is never crashed. Only onConfigLoaded is
 * left non-final, so a subclass can still react to loaded settings.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.settings.XmlConfig2;

/**
 * Placeholder shape that does no actual work.
 *
 */
public class EmptyShape extends VehicleBase {

	public EmptyShape(String label, int _srcid, HeliModel model, boolean debug){
		// Forwards the source id and debug flag to the base, with all three trailing flags false.
		super(label, _srcid, model, debug, false, false, false);
	}

	@Override
	protected final boolean integrateMotion(long elapsed, final long delta){
		return false;
	}

	@Override
	public final ControlAxes getControls(){
		return null;
	}
	
	@Override
	public void onConfigLoaded(XmlConfig2 cmd){
	}

	@Override
	public final void setGroundOffset(float amt) {}

	@Override
	protected final void onPlaybackUpdate() {}

	@Override
	public final float getHeightOffset(){
		return 0;
	}

	@Override
	public final void applyControls(ControlAxes axes){}

	@Override
	public final void onUpdate(boolean isVisible, int debugDrawFlags, int orDebugDrawFlags){}

	@Override
	public final void advance(long millis) {}
	
	@Override
	public final boolean isCrashed(){
		return false;
	}

	@Override
	public final void applyFrame(ReplayFrame frame){}

}

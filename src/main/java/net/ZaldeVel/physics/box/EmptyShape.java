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

	/**
	 * Passes false for all three trailing flags, so this shape opts out of every optional base
	 * behaviour those switches control.
	 */
	public EmptyShape(String label, int _srcid, HeliModel model, boolean debug){
		super(label, _srcid, model, debug, false, false, false);
	}

	@Override
	protected final boolean advance(long elapsed, final long delta){
		// Returning false reports no progress on every step, so callers never see this shape
		// change.
		return false;
	}

	@Override
	public final ControlAxes getNode(){
		// Callers must handle a null node; no axes are ever attached.
		return null;
	}
	
	@Override
	public void handleEvent(XmlConfig2 cmd){
	}

	@Override
	public final void setScale(float amt) {}

	@Override
	protected final void reset() {}

	@Override
	public final float getMinimum(){
		return 0;
	}

	@Override
	public final void attachNode(ControlAxes axes){}

	@Override
	public final void setFlags(boolean isVisible, int debugDrawFlags, int orDebugDrawFlags){}

	@Override
	public final void setTimeout(long millis) {}
	
	@Override
	public final boolean isActive(){
		return false;
	}

	@Override
	public final void accept(ReplayFrame frame){}

}

package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Maps a vehicle state value v to 0.5 + 0.5 * v.
 * 
 * 
 */
final class HalfRangeMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	HalfRangeMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		// The collective stick is rescaled around 0.5, so -1 gives 0, 0 gives 0.5 and 1 gives 1. The
		// result is not clamped.
		return 0.5f + 0.5f * vehicle.getControls().getPitch();
	}

}

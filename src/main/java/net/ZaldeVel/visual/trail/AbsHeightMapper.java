package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Absolute value mapper for module.
 * 
 * 
 */
final class AbsHeightMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	AbsHeightMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		// Uses the magnitude of the angular velocity's Y component, so both directions map alike
		// and 5 gives 0.5.
		return Math.abs(vehicle.getAngularVelocity().getY()) / 10f;
	}

}

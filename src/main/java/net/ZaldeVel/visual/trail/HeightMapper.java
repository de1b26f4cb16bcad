package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Height mapper for module.
 * 
 * 
 */
final class HeightMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	HeightMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		// Height is divided by 10, so a Y of 5 gives 0.5. The result is unclamped and can be
		// negative.
		float value = vehicle.getPosition().getY();
		return value / 10f;
	}

}

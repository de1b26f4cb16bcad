package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Trail without effect on colors.
 * 
 * 
 */
final class ConstantMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	ConstantMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		// Always returns the midpoint, so every element gets the color map's middle color.
		return 0.5f;
	}

}

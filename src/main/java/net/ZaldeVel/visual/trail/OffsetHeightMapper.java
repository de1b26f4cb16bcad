package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Vertical speed mapper centered on 0.5.
 * 
 * 
 */
final class OffsetHeightMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	OffsetHeightMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		// Vertical velocity divided by 10 is centered on 0.5, so -5 gives 0 and +5 gives 1.
		float vertical = vehicle.getWorldVelocity().getY() / 10f;
		return 0.5f + vertical;
	}

}

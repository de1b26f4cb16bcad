/*
 * Maps a vehicle's horizontal speed to a trail value, ignoring the vertical velocity component.
 */
package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

import org.openmali.FastMath;

/**
 * Planar speed mapper.
 * 
 * 
 */
final class PlanarSpeedMapper implements ValueMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	PlanarSpeedMapper(TrailManager owner) {
		this.owner = owner;
	}

	@Override
	public final float mapValue(VehicleBase vehicle) {
		float vx = vehicle.getWorldVelocity().getX();
		float vz = vehicle.getWorldVelocity().getZ();
		// Unclamped: vx 30 and vz 40 give 50, then 1.0.
		return FastMath.sqrt( vx * vx + vz * vz ) / 50f;
	}

}

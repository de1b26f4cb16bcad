package net.ZaldeVel.visual.trail;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Value mapper interface.
 * 
 */
interface ValueMapper {
	
	/**
	 * Maps a vehicle state to a normalized value.
	 * 
	 * @param vehicle the vehicle acting as source
	 * @return the normalized value
	 */
	float mapValue(VehicleBase vehicle);

}

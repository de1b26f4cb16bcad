package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Thermal image color mapper for module.
 * 
 * 
 */
final class ThermalColorMapper implements ColorMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	ThermalColorMapper(TrailManager owner) {
		this.owner = owner;
	}

	// Maps scaled color for module
	@Override
	public final void mapColor(Colorf color, float value) {
		// Red saturates at 0.375, green ramps from 0.375 to 0.75 and blue from 0.75 to 1. A value
		// of 0.5 gives (0.7, 0.23, 0).
		float red = value / 0.375f;
		if (red > 1.0f) red = 1.0f;
		float green = (value - 0.375f) / 0.375f;
		if (green < 0.0f) green = 0.0f;
		if (green > 1.0f) green = 1.0f;
		float blue = (value - 0.75f) / 0.25f;
		if (blue < 0.0f) blue = 0.0f;
		if (blue > 1.0f) blue = 1.0f;
	    color.set(0.7f * red, 0.7f * green, 0.7f * blue);
	}

}

/*
 * Converts a trail value to a dimmed rainbow color, each channel a clamped linear ramp peaking at
 * a different point.
 */
package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Rainbow color mapper.
 * 
 * 
 */
final class RainbowColorMapper implements ColorMapper {
	
	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	RainbowColorMapper(TrailManager owner) {
		this.owner = owner;
	}

	// Maps scaled color for module 
	@Override
	public final void mapColor(Colorf color, float value) {
		float red, green, blue;
		if (value < 0.875f) {
			red = (value - 0.375f) / 0.25f;
		} else {
			red = 1.0f - (value - 0.875f) / 0.25f;
		}
		if (red < 0.0f) red = 0.0f;
		if (red > 1.0f) red = 1.0f;
		if (value < 0.625f) {
			green = (value - 0.125f) / 0.25f;
		} else {
			green = 1.0f - (value - 0.625f) / 0.25f;
		}
		if (green < 0.0f) green = 0.0f;
		if (green > 1.0f) green = 1.0f;
		// Value 0 already has half blue; it saturates to 1 at 0.125.
		if (value < 0.375f) {
			blue = 0.5f + value / 0.25f;
		} else {
			blue = 1.0f - (value - 0.375f) / 0.25f;
		}
		if (blue < 0.0f) blue = 0.0f;
		if (blue > 1.0f) blue = 1.0f;
	    // Example: 0.5 gives red 0.5, green 1, blue 0.5, dimmed by 0.7 to 0.35, 0.7, 0.35.
	    color.set(0.7f * red, 0.7f * green, 0.7f * blue);
	}
}

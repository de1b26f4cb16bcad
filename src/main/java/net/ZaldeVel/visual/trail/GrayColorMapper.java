package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Black-and-white color mapper for module.
 * 
 * 
 */
final class GrayColorMapper implements ColorMapper {

	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	GrayColorMapper( TrailManager owner ) {
	    this.owner = owner;
	}

	// Scales color for the module
	@Override
	public final void mapColor(Colorf color, float value) {
		// The input is clamped to [0, 1]. All three channels are equal and scaled by 0.7, so 1
		// gives mid-light gray, never white.
		if (value < 0.0f) value = 0.0f;
		if (value > 1.0f) value = 1.0f;
	    color.set( 0.7f * value, 0.7f * value, 0.7f * value );
	}

}

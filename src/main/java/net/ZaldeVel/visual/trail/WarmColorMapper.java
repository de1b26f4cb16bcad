package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Red-to-yellow color mapper.
 * 
 * 
 */
final class WarmColorMapper implements ColorMapper {

	/**
	 * Owner.
	 */
	private TrailManager owner;
	
	/**
	 * Sole constructor.
	 * 
	 * @param owner the owner
	 */
	WarmColorMapper( TrailManager owner ) {
	    this.owner = owner;
	}

	// Maps scaled color for module
	@Override
	public final void mapColor(Colorf color, float value) {
		// The input is clamped to [0, 1]. Red stays at 0.7 and green rises with the value, so 0.5
		// gives (0.7, 0.35, 0).
		if (value < 0.0f) value = 0.0f;
		if (value > 1.0f) value = 1.0f;
	    color.set( 0.7f, 0.7f * value, 0.0f );
	}

}

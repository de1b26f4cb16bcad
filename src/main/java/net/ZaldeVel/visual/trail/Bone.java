package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Bone color mapper: black over blue-gray to white, gray with a cool tint in the middle.
 */
final class Bone implements ColorMapper {

	/**
	 * Owner.
	 */
	private TrailManager owner;

	Bone( TrailManager owner ) {
	    this.owner = owner;
	}

	// Gray scale weighted 7/8 plus 1/8 of a blue-first ramp
	@Override
	public final void mapColor(Colorf color, float value) {
		// Clamping first keeps every channel within 0..1 before the ramps are mixed in.
		if (value < 0.0f) value = 0.0f;
		if (value > 1.0f) value = 1.0f;
		float r = value < 0.75f ? value * 2f / 3f : (value - 0.75f) * 2f + 0.5f;
		float g = value < 0.375f ? value * 2f / 3f : value < 0.75f ? (value - 0.375f) * 2f + 0.25f : 1f;
		float b = value < 0.375f ? value * 4f / 3f : 0.5f + (value - 0.375f) * 0.8f;
		// Worked case: value 0.5 gives r 1/3, g 0.5, b 0.6, so the color is about (0.479, 0.5,
		// 0.512), a gray with a slightly cool tint.
		color.set( (7f * value + r) / 8f, (7f * value + g) / 8f, (7f * value + Math.min(b, 1f)) / 8f );
	}
}

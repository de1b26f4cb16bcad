/*
 * Gathers the rotor's smoke emitters into one Vector. loadSmokes builds up to two emitters from
 * the Smoke and Smoke2 key sets, each only when its intensity is at least 0.2, then appends every
 * emitter returned by the configuration's getSmokes. A second call adds to the existing list
 * rather than replacing it.
 */
package net.ZaldeVel.rotor;

import java.util.Vector;

import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.aero.smoke.SmokeEmitter2;

//
// Emitters of smoke with various properties for trails emanating from the rotor
//

public final class SmokeEmitterSet {
	/**
	 * getEmitters returns this field itself, so callers share the list and any change they make to
	 * it.
	 */
	private Vector emitters = new Vector();

	public final Vector getEmitters() {
		return emitters;
	}

	public final void loadSmokes(XmlConfig2 config) {
		// A missing intensity defaults to 0, below the 0.2 threshold, so no emitter is built.
		var intensity = config.getFloat("SmokeIntensityFactor", false, 0);
		if (intensity >= 0.2F) {
			var emitter = new SmokeEmitter2();
			// The source starts null, and colour, direction and source position come from
			// comma-separated arrays with no default given.
			emitter.source = null;
			emitter.intensity = intensity;
			emitter.duration = config.getFloat("SmokeDurationSeconds", false, 2.5f);
			emitter.emissionVelocity = config.getFloat("SmokeEmissionVelocity", false, 0.3f);
			emitter.timeConstant = config.getFloat("SmokeTimeConstant", false, 0.1f);
			emitter.emissionSpread = config.getFloat("SmokeEmissionSpread", false, 0.6f);
			emitter.colorRgb = config.getFloatArray("SmokeColorRGB", ",", false);
			emitter.direction = config.getFloatArray("SmokeDirection", ",", false);
			emitter.sourcePosition = config.getFloatArray("SmokeSourcePosition", ",", false);
			emitter.blendMode = config.getInt("SmokeBlendMode", false, 1);
			emitter.diffusionConstant = config.getFloat("SmokeDiffusionConstant", false, 2.5f);
			emitter.textureNumber = config.getInt("SmokeTextureNumber", false, 0);
			emitter.active = true;
			emitters.add(emitter);
		}
		// second one
		intensity = config.getFloat("Smoke2IntensityFactor", false, 0);
		if (intensity >= 0.2F) {
			var emitter = new SmokeEmitter2();
			emitter.source = null;
			emitter.intensity = intensity;
			emitter.duration = config.getFloat("Smoke2DurationSeconds", false, 2.5f);
			emitter.emissionVelocity = config.getFloat("Smoke2EmissionVelocity", false, 0.3f);
			emitter.timeConstant = config.getFloat("Smoke2TimeConstant", false, 0.1f);
			emitter.emissionSpread = config.getFloat("Smoke2EmissionSpread", false, 0.6f);
			emitter.colorRgb = config.getFloatArray("Smoke2ColorRGB", ",", false);
			emitter.direction = config.getFloatArray("Smoke2Direction", ",", false);
			emitter.sourcePosition = config.getFloatArray("Smoke2SourcePosition", ",", false);
			emitter.blendMode = config.getInt("Smoke2BlendMode", false, 1);
			emitter.diffusionConstant = config.getFloat("Smoke2DiffusionConstant", false, 2.5f);
			emitter.textureNumber = config.getInt("Smoke2TextureNumber", false, 0);
			emitter.active = true;
			emitters.add(emitter);
		}
		// append the other smoke emitters of the configuration
		var src = config.getSmokes();
		for(var loop = 0; loop < src.size(); ++loop) {
			// Configuration emitters go after the key-built ones, in their own order.
			emitters.addElement((SmokeEmitter2) src.get(loop));
		}
	}
}

package net.ZaldeVel.aero.smoke;

import net.ZaldeVel.smoke.EmitterSource;

/**
 * Settings of one smoke trail emitter of a model, as read from its XML file.
 */
public final class SmokeEmitter2 {
	public EmitterSource source;
	public float intensity;
	public float duration;
	public float emissionVelocity;
	public float timeConstant;
	public float emissionSpread;
	/**
	 * Red, green and blue components of the smoke color.
	 */
	public float[] colorRgb;
	public float[] direction;
	public float[] sourcePosition;
	public int blendMode;
	public float diffusionConstant;
	public int textureNumber;
	public boolean active;
}

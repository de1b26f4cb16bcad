package net.ZaldeVel.settings;

/**
 * Water surface settings of a scene, filled by collision/Sky from the scene's Water* tags and read
 * by the water setup; fields keep these defaults when the scene has no water.
 */
public final class WaterSettings {
	public boolean enabled;
	/**
	 * Every field keeps this default when the scene has no water.
	 */
	public String blendMode = "Alpha";
	public float transparency = 1.0f;
	public float specularExponent = 10.0f;
	public float specularTransparency = 0.5f;
	/**
	 * Each instance gets its own array, so changing one scene's colour leaves other instances
	 * alone.
	 */
	public float[] specularColor = { 1.0f, 1.0f, 1.0f };
	public float positionY;
	public float distortion = 0.05f;
	public float distortionMix = 0.5f;
	public float speed = 0.2f;
	public float angle;
	public boolean noSkyBox;
	public float textureFactor = 1.0f;
	public float textureFactorY = -1.0f;
	public float refraction;
	public float reflection;
	public float reflectionAmount = 1.0f;
	public float foamScale = 1.0f;
	public float flowSpeed;
}

/*
 * Holds one material's settings as public mutable fields with no behavior, plus fixed tables of
 * parameter names; nothing here reads or writes the fields, so their meaning and valid ranges are
 * set by whatever code fills them.
 */
package net.ZaldeVel.collision;

public final class MaterialParams {

	public float uvOffsetX;
	public float uvOffsetY;
	public float bumpStrength;
	public float shininess;
	public float reflectivity;
	public float refraction;
	public float uvScaleX;
	public float uvScaleY;
	public float opacity;
	public float[] ambientColor;
	public float[] diffuseColor;
	public boolean isTwoSided;
	public boolean isTransparent;
	public String materialName;
	public String shaderName;
	public int priority;
	public String[] textureNames;
	public String[] normalNames;
	public String[] mapNames;
	public float[][] vertexWeights;

	/**
	 * Twelve names for three textures times four channels in r, g, b, a order, so texture k (1 to
	 * 3) with channel c (0 to 3) sits at index 4*(k-1)+c; for example Texture2b is at 4*1+2 = 6.
	 */
	public static final String[] textureChannelNames = { "Texture1r", "Texture1g", "Texture1b", "Texture1a", "Texture2r",
			"Texture2g", "Texture2b", "Texture2a", "Texture3r", "Texture3g", "Texture3b", "Texture3a" };

	public static final String[] normalChannelNames = { "Normal1r", "Normal1g", "Normal1b", "Normal1a", "Normal2r", "Normal2g",
			"Normal2b", "Normal2a", "Normal3r", "Normal3g", "Normal3b", "Normal3a" };

	public static final String[] alphaMapLayerNames = { "AlphaMap1", "AlphaMap2", "AlphaMap3" };

	public static final String[] alphaMapNames = { "AlphaMap", "AlphaMap_1", "AlphaMap_2" };

	/**
	 * Index 0 carries no numeric suffix while index i from 1 to 11 carries _i, whereas the scale
	 * tables spell index 0 as _0_scale, so one index pairs DiffuseMap with DiffuseMap_0_scale.
	 */
	public static final String[] diffuseMapNames = { "DiffuseMap", "DiffuseMap_1", "DiffuseMap_2", "DiffuseMap_3", "DiffuseMap_4",
			"DiffuseMap_5", "DiffuseMap_6", "DiffuseMap_7", "DiffuseMap_8", "DiffuseMap_9", "DiffuseMap_10",
			"DiffuseMap_11" };

	public static final String[] normalMapNames = { "NormalMap", "NormalMap_1", "NormalMap_2", "NormalMap_3", "NormalMap_4",
			"NormalMap_5", "NormalMap_6", "NormalMap_7", "NormalMap_8", "NormalMap_9", "NormalMap_10", "NormalMap_11" };

	public static final String[] diffuseMapScaleNames = { "DiffuseMap_0_scale", "DiffuseMap_1_scale", "DiffuseMap_2_scale",
			"DiffuseMap_3_scale", "DiffuseMap_4_scale", "DiffuseMap_5_scale", "DiffuseMap_6_scale",
			"DiffuseMap_7_scale", "DiffuseMap_8_scale", "DiffuseMap_9_scale", "DiffuseMap_10_scale",
			"DiffuseMap_11_scale" };

	public static final String[] normalMapScaleNames = { "NormalMap_0_scale", "NormalMap_1_scale", "NormalMap_2_scale",
			"NormalMap_3_scale", "NormalMap_4_scale", "NormalMap_5_scale", "NormalMap_6_scale", "NormalMap_7_scale",
			"NormalMap_8_scale", "NormalMap_9_scale", "NormalMap_10_scale", "NormalMap_11_scale" };
}

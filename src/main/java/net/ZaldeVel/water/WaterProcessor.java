package net.ZaldeVel.water;

import com.jme3.asset.AssetManager;
import com.jme3.material.MatParam;
import com.jme3.material.Material;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

/**
 * The scene's water: jME's reflection/refraction water processor with the scene's wave, texture
 * and foam settings, on a material that also carries the scene's water switches.
 */
public final class WaterProcessor extends com.jme3.water.SimpleWaterProcessor {

	public WaterProcessor(AssetManager manager) {
		super(manager);
		// The super constructor has already filled its own material; those params are copied onto
		// the scene material so it starts with jME's textures and settings.
		Material sceneMaterial = new Material(manager, "SceneWater.j3md");
		for (MatParam param : this.material.getParams())
			sceneMaterial.setParam(param.getName(), param.getVarType(), param.getValue());
		// From here on, every setter and setup() writes to the scene material.
		this.material = sceneMaterial;
	}

	/** Scene mirrored in the water. */
	public final void setSceneNode(Node scene) { setReflectionScene(scene); }

	/** Shows the reflection and refraction maps on screen (debug view). */
	public final void setVisible(boolean visible) { setDebug(visible); }

	/** Size of the reflection and refraction render targets. */
	public final void setSize(int width, int height) { setRenderSize(width, height); }

	/**
	 * Wave height is passed on as the distortion scale.
	 */
	public final void setWaveHeight(float height) { setDistortionScale(height); }

	/** Texture scale of the waves; the water texture has one scale, the x one. */
	public final void setWaveScale(float scaleX, float scaleY) { setTexScale(scaleX); }

	public final void setRefraction(float offset) { setRefractionClippingOffset(offset); }

	public final void setReflection(float offset) { setReflectionClippingOffset(offset); }

	/** Depth falloff of the water colour: higher shows more reflection. */
	public final void setReflectionAmount(float amount) { setWaterDepth(amount); }

	/** Direction the sun light comes from. */
	public final void setCenter(Vector3f position) { setLightPosition(position); }

	/** Puts the scene's water textures and foam settings on the material; null textures keep jME's. */
	public final void setup(Texture normalMap, Texture dudvMap, Float textureScale, Texture foamMap, float foamScale, float flowSpeed) {
		if (normalMap != null)
			this.material.setTexture("water_normalmap", normalMap);
		if (dudvMap != null)
			this.material.setTexture("water_dudvmap", dudvMap);
		// A boxed scale lets null keep the current texture scale.
		if (textureScale != null)
			setTexScale(textureScale.floatValue());
		if (foamMap != null)
			this.material.setTexture("foamMap", foamMap);
		// Foam scale and flow speed are always written, unlike the textures, which are skipped
		// when null.
		this.material.setFloat("foamScale", foamScale);
		this.material.setFloat("flowSpeed", flowSpeed);
	}
}

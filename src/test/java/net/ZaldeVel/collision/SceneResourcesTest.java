package net.ZaldeVel.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.font.BitmapFont;
import com.jme3.material.Material;
import com.jme3.texture.Texture;

import org.junit.jupiter.api.Test;

/**
 * The classpath materials and fonts the scene, HUD and model code load by name, with the
 * parameters that code sets on them (jME refuses a parameter a definition lacks).
 */
class SceneResourcesTest {

	private final AssetManager assets = new DesktopAssetManager(true);

	@Test
	void skyFaceMaterialsTakeTheSkyParameters() {
		assets.registerLocator("data/resources/environments/SkyBox/MVA-Almere/", FileLocator.class);
		Texture face = assets.loadTexture("MVA-Almere_top.png");
		for (String face6 : new String[] { "PlusX", "MinusX", "PlusZ", "MinusZ", "PlusY", "MinusY" })
			for (String name : new String[] { "Sky" + face6, "Sky" + face6 + "Transparent", "SkyInfinity" + face6 }) {
				Material sky = new Material(assets, name + ".j3md");
				sky.setTexture("Texture", face);
				sky.setFloat("Brightness", 1.0f);
				sky.setFloat("CameraHeight", 1.7f);
			}
	}

	@Test
	void modelAndTerrainMaterialsTakeTheirParameters() {
		Material lighting = new Material(assets, "M2Lighting.j3md");
		lighting.setBoolean("UseMaterialColors", true);
		lighting.setFloat("Shininess", 20f);
		Material terrain = new Material(assets, "MyTerrainLighting.j3md");
		terrain.setBoolean("useTriPlanarMapping", false);
		terrain.setFloat("Ambient", 0.5f);
		terrain.setFloat("Diffuse", 1.0f);
		terrain.setFloat("DiffuseMap_0_scale", 8f);
		Material rotor = new Material(assets, "Common/MatDefs/Misc/UnshadedRotor.j3md");
		rotor.setColor("Color", com.jme3.math.ColorRGBA.Black);
		Material scroll = new Material(assets, "UnshadedScroll.j3md");
		scroll.setFloat("shiftY", 0.5f);
		Material water = new Material(assets, "SceneWater.j3md");
		water.setBoolean("dontUseSkyBox", true);
	}

	@Test
	void fontsLoadWithTheirPage() {
		for (String name : new String[] { "HeliX16", "HeliX18", "HeliX24", "HeliX28", "HeliX32", "HeliX36", "Arial32", "Arial64" }) {
			BitmapFont font = assets.loadFont(name + ".fnt");
			assertEquals(1, font.getPageSize());
			assertNotNull(font.getPage(0).getTextureParam("ColorMap"));
		}
	}
}

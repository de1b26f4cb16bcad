/*
 * Loads OBJ files through GeometryLoader with a fresh default-configured asset manager and checks
 * the returned map from group name to geometry. It covers the default helicopter's groups, the
 * shared rotor with its transparency factor applied to alpha, blending and render bucket, and an
 * IOException for a missing file.
 */
package net.ZaldeVel.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.HashMap;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.scene.Geometry;

import org.junit.jupiter.api.Test;

/** The model's OBJ geometry as ModelFactory loads it: jME's OBJ loader, keyed by group name. */
class GeometryLoaderTest {

	private static final String MODELS = "data/resources/models/";

	private final AssetManager assets = new DesktopAssetManager(true);

	@Test
	void loadsTheDefaultHelicopterByGroup() throws IOException {
		GeometryLoader loader = new GeometryLoader();
		// The file is found by joining the models root, the subfolder and the file name.
		HashMap<String, Geometry> groups = loader.loadGeometries(assets, MODELS, "helicopter/Goblin_Kraken", "Goblin_Kraken.obj", null, null, null, false);

		assertEquals(4, groups.size());
		assertTrue(groups.keySet().containsAll(java.util.List.of("Body", "Tailboom", "Mainrotor", "Tailrotor")));
		assertEquals("Mainrotor", groups.get("Mainrotor").getName());
		// The geometries come back detached, with no parent node.
		assertNull(groups.get("Mainrotor").getParent());
		// With these null arguments the loader keeps no materials.
		assertNull(loader.getMaterials());
	}

	@Test
	void loadsTheSharedRotor() throws IOException {
		// The shared rotor lives outside the models root, so the subfolder is empty, and a factor
		// of 1 is passed.
		HashMap<String, Geometry> groups = new GeometryLoader(true, 1f).loadGeometries(assets, "data/resources/Rotor/", "", "Rotor.obj", null, null, null, false);

		assertEquals(1, groups.size());
		assertTrue(groups.containsKey("Mainrotor"));
	}

	@Test
	void rotorTransparencyScalesTheAlpha() throws IOException {
		// A factor of 0.5 gives a Diffuse alpha of 0.5, alpha blending and the Transparent bucket.
		Geometry rotor = new GeometryLoader(true, 0.5f).loadGeometries(assets, "data/resources/Rotor/", "", "Rotor.obj", null, null, null, false).get("Mainrotor");

		assertEquals(0.5f, ((com.jme3.math.ColorRGBA) rotor.getMaterial().getParam("Diffuse").getValue()).a, 1e-6f);
		assertEquals(com.jme3.material.RenderState.BlendMode.Alpha, rotor.getMaterial().getAdditionalRenderState().getBlendMode());
		assertEquals(com.jme3.renderer.queue.RenderQueue.Bucket.Transparent, rotor.getQueueBucket());
		// The default constructor leaves blending off.
		Geometry opaque = new GeometryLoader().loadGeometries(assets, "data/resources/Rotor/", "", "Rotor.obj", null, null, null, false).get("Mainrotor");
		assertEquals(com.jme3.material.RenderState.BlendMode.Off, opaque.getMaterial().getAdditionalRenderState().getBlendMode());
	}

	@Test
	void missingFileIsAnIOException() {
		// A missing file surfaces as an IOException rather than an empty map.
		assertThrows(IOException.class, () -> new GeometryLoader().loadGeometries(assets, MODELS, "helicopter/none", "none.obj", null, null, null, false));
	}
}

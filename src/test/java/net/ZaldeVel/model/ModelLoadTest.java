package net.ZaldeVel.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.HashMap;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.scene.Geometry;

import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.settings.XmlConfig2;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loading the default helicopter's visual as ModelFactory.loadModelData does: its spec and config
 * from the models folder, its OBJ by group, and the groups looked up by name and name prefix.
 */
class ModelLoadTest {

	private static final String MODEL = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";

	@BeforeAll
	static void dataFolder() {
		// Relative to the working directory. Paths is static, so setting it once serves the whole
		// class.
		Paths.setResourcesPath("data/resources");
	}

	@Test
	void loadsTheDefaultHelicopter() throws IOException {
		ModelSpec spec = new ModelSpec(MODEL, false, false);
		// The spec swaps the .obj for the .xml of the same name in the same folder.
		assertEquals("helicopter/Goblin_Kraken/Goblin_Kraken.xml", spec.getPath());
		XmlConfig2 config = new XmlConfig2(Paths.getModelsPath() + spec.getPath());
		assertEquals("Helicopter_V1_1", config.getString("PhysicalModelName"));

		HashMap<String, Geometry> groups = new GeometryLoader().loadGeometries(new DesktopAssetManager(true),
				Paths.getModelsPath(), "helicopter/Goblin_Kraken", "Goblin_Kraken.obj", null, null, null, false);
		ModelLookup lookup = new ModelLookup(groups);
		// A name prefix can match several groups: "Mainro" matches one group, "Tail" matches two.
		assertEquals(1, lookup.getGeometries("Mainro").size());
		assertEquals(2, lookup.getGeometries("Tail").size());
		assertNotNull(lookup.findGeometry("Tailrotor"));
		// findGeometry returns null when no group matches.
		assertNull(lookup.findGeometry("Wing"));

		lookup.setScale(2f);
		// One bound per group, four in all. Bounds are taken after setScale, so they are already
		// scaled.
		float[][] bounds = lookup.getBounds();
		assertEquals(4, bounds.length);
		// the main rotor disc is 1.2 wide, 2.4 at scale 2
		float widest = 0f;
		for (float[] b : bounds)
			widest = Math.max(widest, b[1] - b[0]);
		assertEquals(2.4f, widest, 1e-4f);
	}
}

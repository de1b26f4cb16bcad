package net.ZaldeVel.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.SceneConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loading the default scene as ModelLoader.loadModel does after its check-string wait: the scene
 * file from the scene path, its settings, the sky holding them and the collision topography.
 */
class SceneLoadTest {

	private static final String SCENE = "SkyBox/MVA-Almere/MVA-Almere";

	@BeforeAll
	static void dataFolder() {
		Paths.setResourcesPath("data/resources");
	}

	@Test
	void loadsTheDefaultScene() {
		String file = RecordingPaths.resolvePath(SCENE);
		assertTrue(file.endsWith("environments/SkyBox/MVA-Almere/MVA-Almere.xml"), file);

		SceneConfig scene = new SceneConfig(file);
		assertEquals(1.7f, scene.getHeightOfEyes());
		assertTrue(scene.isUseStandardGroundHeight());

		Sky sky = new Sky(SCENE, Paths.getEnvironmentsPath() + SCENE, null, scene);
		sky.loadStartPositions();
		assertEquals(-5f, sky.getPosition().getX());
		assertEquals(0f, sky.getPosition().getZ());

		ShapeFile topography = new ShapeFile((String) scene.getTopographyFiles().get(0));
		assertEquals(1, topography.getTriangles().size());
		assertEquals(0, topography.getPlanes().size());
	}

	@Test
	void unknownSceneResolvesToNothing() {
		assertNull(RecordingPaths.resolvePath("SkyBox/None/None"));
	}
}

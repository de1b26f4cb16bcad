package net.ZaldeVel.collision;

import static net.ZaldeVel.BehindTheChecks.application;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.SceneConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loading the default scene as ModelLoader.loadModel and the sky do after the check-string wait:
 * the scene file from the scene path, its settings and start positions, and the collision
 * topography.
 */
class SceneLoadTest {

	/**
	 * A scene name without folder prefix or extension; resolvePath adds environments/ and .xml.
	 */
	private static final String SCENE = "SkyBox/MVA-Almere/MVA-Almere";

	@BeforeAll
	static void dataFolder() throws Exception {
		Paths.setResourcesPath("data/resources");
		userFiles("scene");
		// Behind the licence check: a desktop application that was never started.
		application(null);
	}

	@Test
	void loadsTheDefaultScene() {
		String file = RecordingPaths.resolvePath(SCENE);
		assertTrue(file.endsWith("environments/SkyBox/MVA-Almere/MVA-Almere.xml"), file);

		SceneConfig scene = new SceneConfig(file);
		assertEquals(1.7f, scene.getHeightOfEyes());
		assertTrue(scene.isUseStandardGroundHeight());

		// The returned map is keyed by short id; the start waypoint is the one under -2.
		Waypoint start = (Waypoint) scene.reportMissingTag("").get((short) -2);
		assertEquals(-5f, start.position[0]);
		assertEquals(0f, start.position[2]);

		// The scene's first topography file holds one triangle and no planes.
		ShapeFile topography = new ShapeFile((String) scene.getTopographyFiles().get(0));
		assertEquals(1, topography.getTriangles().size());
		assertEquals(0, topography.getPlanes().size());
	}

	@Test
	void unknownSceneResolvesToNothing() {
		// An unknown scene gives null, not the path of a missing file.
		assertNull(RecordingPaths.resolvePath("SkyBox/None/None"));
	}
}

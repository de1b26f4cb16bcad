package net.ZaldeVel.collision;

import static net.ZaldeVel.BehindTheChecks.application;
import static net.ZaldeVel.BehindTheChecks.get;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.SceneConfig;

import org.junit.jupiter.api.BeforeAll;
import org.openmali.vecmath2.Tuple3f;
import org.junit.jupiter.api.Test;

/**
 * Loading the default scene as ModelLoader.loadModel and the sky do after the check-string wait:
 * the scene file from the scene path, its settings and start positions, and the collision
 * topography.
 */
class SceneLoadTest {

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

		Waypoint start = (Waypoint) scene.reportMissingTag("").get((short) -2);
		assertEquals(-5f, start.position[0]);
		assertEquals(0f, start.position[2]);

		ShapeFile topography = new ShapeFile((String) scene.getTopographyFiles().get(0));
		assertEquals(1, topography.getTriangles().size());
		assertEquals(0, topography.getPlanes().size());
	}

	@Test
	void unknownSceneResolvesToNothing() {
		assertNull(RecordingPaths.resolvePath("SkyBox/None/None"));
	}

	/** A scene triangle, passed on as renderPlanes passes it, whose third corner lies on a cube plane through the eye and whose first edge crosses it. */
	@Test
	void aTriangleCutThroughItsThirdCornerGivesItsPoolTuplesBackOnce() {
		Sky sky = new Sky("MVA-Almere", "SkyBox/MVA-Almere/", null, new SceneConfig(RecordingPaths.resolvePath(SCENE)));
		sky.addTriangle(new Tuple3f(2, 5, 1), new Tuple3f(2, 1, 5), new Tuple3f(1, 3, 3), 1.0f, 0.0f, false, false, false, true, true);
		ArrayDeque<?> pool = (ArrayDeque<?>) get(Tuple3f.class, null, "POOL");
		Set<Object> distinct = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		distinct.addAll(pool);
		assertEquals(pool.size(), distinct.size(), "each pooled tuple once");
	}
}

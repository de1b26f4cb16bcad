/*
 * Builds a scene's collision data and visible ground from its configuration and answers height
 * queries, all through static state. renderSection copies scene settings into fields, then
 * renderPlanes clears the ConstraintSolver singleton, refills it with planes and crash triangles,
 * and hands drawable geometry to a Sky. updateHeightMap builds a HeightField from the solver's
 * contents, and sampleHeightWithBoxes combines it with boxes from addBoxes. setScene must run
 * before renderPlanes, which dereferences the stored simulation.
 */
package net.ZaldeVel.collision;

import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;

import java.util.Vector;

import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.audio.SoundSettings;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliBody;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Triangle;
import net.ZaldeVel.settings.SceneConfig;
import net.ZaldeVel.settings.ViewSettings;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

public final class TriangleDebugRenderer {

	/**
	 * Passed as the thickness to every TriangleMesh and Sky.addTriangle call; starts at 1.7 and is
	 * replaced by renderSection or, when renderPlanes gets no config, by the config's eye height.
	 */
	private static float triangleThickness;

	/**
	 * Distance of the default horizontal ground plane, used both for the collision plane and its
	 * drawn copy.
	 */
	private static float planeOffset;

	/**
	 * World-space boxes as float[6] arrays; they stay until clearBoxes, and adding the same body
	 * twice stores its boxes twice.
	 */
	private static Vector boundingBoxes;

	private static FlightSimulation scene;

	private static Vector planeFileNames;

	/**
	 * Set only by renderSection from its minX and minZ arguments, with the squared copies computed
	 * there once.
	 */
	private static float radiusX;
	private static float radiusZ;
	private static float radiusXSquared;
	private static float radiusZSquared;

	private static boolean isWireframe;
	private static boolean hasShadow;

	/**
	 * Copied from the scene's shadow intensity and lambda in renderSection and exposed only
	 * through getters.
	 */
	private static float fadeStart;
	private static float fadeEnd;

	/**
	 * Second argument of the SoundSettings built in renderSection and setAlphaScale; starts at 1.
	 */
	private static float alphaScale;

	static {
		triangleThickness = 1.7f;
		planeOffset = 0.0f;
		boundingBoxes = new Vector();
		TriangleDebugRenderer.planeFileNames = new Vector();
		TriangleDebugRenderer.heightMap = null;
		TriangleDebugRenderer.alphaScale = 1.0f;
		TriangleDebugRenderer.isWireframe = false;
		TriangleDebugRenderer.hasShadow = false;
	}

	public static void setScene(final FlightSimulation simRunner) {
		TriangleDebugRenderer.scene = simRunner;
	}

	/**
	 * Requires a non-null sceneCfg, read before anything else; hasShadow and isWireframe record
	 * whether shadow intensity and lambda are set. After renderPlanes, ambient sound plays with
	 * its path and alphaScale only when ViewSettings enables it and the config gives a path;
	 * otherwise a SoundSettings with null path and zero is sent, as resetSettings does.
	 */
	public static void renderSection(final SceneConfig sceneCfg, final float planeOffset, final float triangleThickness,
			final Sky sky, final boolean addToSimulation, final boolean groundHeight, final float minX,
			final float minZ) {

		TriangleDebugRenderer.planeFileNames = sceneCfg.getTopographyFiles();
		TriangleDebugRenderer.hasShadow = sceneCfg.isShadowIntensitySet();
		TriangleDebugRenderer.isWireframe = sceneCfg.isShadowLambdaSet();
		TriangleDebugRenderer.fadeStart = sceneCfg.getShadowIntensity();
		TriangleDebugRenderer.fadeEnd = sceneCfg.getShadowLambda();

		sceneCfg.isUseSunshine();
		sceneCfg.getSunshineFactor();

		TriangleDebugRenderer.planeOffset = planeOffset;
		TriangleDebugRenderer.useFlag = groundHeight;
		TriangleDebugRenderer.triangleThickness = triangleThickness;

		TriangleDebugRenderer.radiusX = minX;
		TriangleDebugRenderer.radiusZ = minZ;
		TriangleDebugRenderer.radiusXSquared = minX * minX;
		TriangleDebugRenderer.radiusZSquared = minZ * minZ;

		// Because sceneCfg is non-null here, renderPlanes keeps the values just set instead of
		// reloading them from the sky's file.
		renderPlanes(sceneCfg, sky);

		String ambientPath = null;
		if (ViewSettings.getInstance().isUseAmbientSound()) {
			ambientPath = sceneCfg.getAmbientSoundPath();
		}

		if (ambientPath != null) {
			final SoundSettings settings = new SoundSettings(ambientPath, TriangleDebugRenderer.alphaScale, true, false,
					true);
			GameLoop.getInstance().playSound(settings);
		} else {
			final SoundSettings settings = new SoundSettings(null, 0.0f, false, true, false);
			GameLoop.getInstance().playSound(settings);
		}

	}

	private static HeightField heightMap = null;

	/**
	 * Creates the HeightField on first use, then feeds it the solver's current springs, planes,
	 * bodies and height field, so it reflects the solver only as of this call and must be repeated
	 * after renderPlanes changes it.
	 */
	public static void updateHeightMap() {
		if (TriangleDebugRenderer.heightMap == null) {
			TriangleDebugRenderer.heightMap = new HeightField();
		}
		TriangleDebugRenderer.heightMap.collectTriangles(ConstraintSolver.getInstance().getSprings(),
				ConstraintSolver.getInstance().getPlanes(), ConstraintSolver.getInstance().getBodies(),
				ConstraintSolver.getInstance().getHeightField());
	}

	/**
	 * With a null config, one is loaded from the path RecordingPaths resolves for the sky's name,
	 * and the topography list, plane offset and thickness come from it.
	 */
	public static void renderPlanes(SceneConfig sceneCfg, final Sky skyGroup) {

		if (sceneCfg == null) {
			final String name = skyGroup.getSkyName();
			skyGroup.getDirectory();
			final String fileName = RecordingPaths.resolve(name);
			sceneCfg = new SceneConfig(fileName);
			TriangleDebugRenderer.planeFileNames = sceneCfg.getTopographyFiles();
			TriangleDebugRenderer.planeOffset = sceneCfg.getHeightOfGround();
			TriangleDebugRenderer.triangleThickness = sceneCfg.getHeightOfEyes();
		}

		// Clearing all four solver collections first makes each call replace, not add to, the
		// previous scene's collision data.
		ConstraintSolver.getInstance().clearPlanes();
		ConstraintSolver.getInstance().clearSprings();
		ConstraintSolver.getInstance().clearBodies();
		ConstraintSolver.getInstance().clearHeightField();

		TriangleDebugRenderer.scene.toggleUpperNode(true);
		TriangleDebugRenderer.scene.toggleMarkerNode(true);

		// The standard ground plane uses the config's friction and crash sensitivity; otherwise a
		// plane with factors 1 and 1 is added only when there are no topography files and the
		// pilot position is fixed, else no default plane exists.
		if (sceneCfg.isUseStandardGroundHeight()) {
			ConstraintSolver.getInstance().addPlane(0.0f, 1.0f, 0.0f, TriangleDebugRenderer.planeOffset,
					sceneCfg.getFrictionGroundPlane(), sceneCfg.getCrashSensitivityGroundPlane());
		} else if (TriangleDebugRenderer.planeFileNames.size() == 0 && !sceneCfg.isVariablePilotPosition()) {
			ConstraintSolver.getInstance().addPlane(0.0f, 1.0f, 0.0f, TriangleDebugRenderer.planeOffset, 1.0f, 1.0f);
		}
		if (sceneCfg.isShadowOnGroundPlane()) {
			if (TriangleDebugRenderer.scene.getLauncher().isVrMode()) {
				// In VR mode the drawn plane sits 0.001 below the collision plane; outside VR a
				// TriangleMesh quad is attached instead.
				renderNormalPlane(skyGroup, new float[] { 0.0f, 1.0f, 0.0f },
						TriangleDebugRenderer.planeOffset - 0.001f, TriangleDebugRenderer.triangleThickness, sceneCfg.isShadowOnGroundPlane());
			} else if (sceneCfg.isShadowOnGroundPlane()){
				renderPlaneMesh(skyGroup, 0.0f, 1.0f, 0.0f, TriangleDebugRenderer.planeOffset);
			}
		}

		for (int j = 0; j < TriangleDebugRenderer.planeFileNames.size(); ++j) {
			final ShapeFile shapeFile = new ShapeFile((String) TriangleDebugRenderer.planeFileNames.get(j));
			final Vector<ContactSurface> contactSurfaces = shapeFile.getPlanes();
			for (final ContactSurface contactSurface : contactSurfaces) {
				// File planes store a distance whose negation is what addPlane and both drawing
				// helpers take as the offset.
				ConstraintSolver.getInstance().addPlane(contactSurface.getNormal()[0], contactSurface.getNormal()[1],
						contactSurface.getNormal()[2], -contactSurface.getDistance(),
						contactSurface.getFrictionFactor(), contactSurface.getCrashSensitivityFactor());
				if (TriangleDebugRenderer.scene.getLauncher().isVrMode()) {
					if (contactSurface.isShadowReceiver()) {
						renderNormalPlane(skyGroup, contactSurface.getNormal(), -contactSurface.getDistance(),
								TriangleDebugRenderer.triangleThickness, false);
					}
				} else {
					if (contactSurface.isShadowReceiver()) {
						renderPlaneMesh(skyGroup, contactSurface.getNormal()[0], contactSurface.getNormal()[1],
								contactSurface.getNormal()[2], -contactSurface.getDistance());
					}
				}
			}
			final Vector<CollisionTriangle> triangles = shapeFile.getTriangles();
			for (final CollisionTriangle triangle : triangles) {
				final Point3f a = triangle.getVertexA();
				final Point3f b = triangle.getVertexB();
				final Point3f c = triangle.getVertexC();
				final Tuple3f tn = triangle.getNormal();
				// Collision is registered before the alpha check, so a crash triangle with alpha
				// at or below zero still collides but is never drawn.
				if (triangle.isMakeCrashObject()) {
					ConstraintSolver.getInstance().addSpring(new Triangle(a.getX(), a.getY(), a.getZ(), b.getX(),
							b.getY(), b.getZ(), c.getX(), c.getY(), c.getZ(), tn.getX(), tn.getY(), tn.getZ(),
							triangle.isDoubleSided(), triangle.getThickness(), triangle.getFrictionFactor(),
							triangle.getCrashSensitivityFactor(), triangle.isCeiling(), triangle.isGround()));
				}
				if (triangle.getAlpha() <= 0.0f) {
					continue;
				}

				// With shadow quality above zero, water triangles go to addBallisticPoint and skip
				// every later drawing branch.
				if (triangle.isWater() && ViewSettings.getInstance().getShadowQuality() > 0) {
					skyGroup.addBallisticPoint(a, b, c, triangle.isShadowReceiver());
					continue;
				}
				if (triangle.isGround() && !TriangleDebugRenderer.scene.getLauncher().isVrMode()
						&& !triangle.isShadowReceiver()) {
					// ground triangles without shadows are not drawn in the simplified view
				} else if (triangle.isGround() && !TriangleDebugRenderer.scene.getLauncher().isVrMode()
						&& triangle.isShadowReceiver()) {
					// Ground shadow receivers outside VR pass false for the last two addTriangle
					// flags; other drawn triangles pass true, and a failure there only logs the
					// corners.
					skyGroup.addTriangle(a, b, c, triangle.getAlpha(), TriangleDebugRenderer.triangleThickness,
							triangle.isShadowReceiver(),
							triangle.isGround() && !TriangleDebugRenderer.scene.getLauncher().isVrMode(),
							triangle.isVrBackground(), false, false);
				} else {
					try {
						skyGroup.addTriangle(a, b, c, triangle.getAlpha(), TriangleDebugRenderer.triangleThickness,
								triangle.isShadowReceiver(),
								triangle.isGround() && !TriangleDebugRenderer.scene.getLauncher().isVrMode(),
								triangle.isVrBackground(), true, true);
					} catch (Exception e) {
						ConsoleLog.getInstance().addLine("Problems with triangle.");
						ConsoleLog.getInstance().addLine("a: " + a);
						ConsoleLog.getInstance().addLine("b: " + b);
						ConsoleLog.getInstance().addLine("c: " + c);
					}
				}
			}

		}
		// Runs once after all files so the Sky builds from every triangle added above.
		skyGroup.buildGeometry();
	}

	/**
	 * Draws a square around the point distance*normal as the two triangles a,b,c and b,c,cc, each
	 * with alpha 1.
	 */
	private static void renderNormalPlane(final Sky skyGroup, final float[] normal, final float distance,
			final float triangleThickness, final boolean drawShadows) {

		VectorMath.normalizeArray(normal);

		final float[] p = new float[] { distance * normal[0], distance * normal[1], distance * normal[2] };

		// Each row is a unit axis crossed with normal, so every row lies in the plane; one row is
		// zero when normal lies along an axis, so picking the two longest avoids a zero axis.
		final float[][] t = new float[][] { { 0.0f, -normal[2], normal[1] }, { normal[2], 0.0f, -normal[0] },
				{ -normal[1], normal[0], 0.0f } };

		final float[] sl = new float[] { VectorMath.lengthSquaredArray(t[0]), VectorMath.lengthSquaredArray(t[1]),
				VectorMath.lengthSquaredArray(t[2]) };

		// use the two longest rows of the cross-product matrix as in-plane axes
		final int[] index = { 0, 1, 2 };
		// Partial selection sort of the row indices by descending squared length; for normal
		// (0,1,0) the lengths are 1, 0, 1, giving index {0, 2, 1}, so t1 = (0,0,1), t2 = (-1,0,0),
		// and the square spans 100 either way in x and z.
		for (int i = 0; i < 2; ++i) {
			for (int k = i + 1; k < 3; ++k) {
				if (sl[index[k]] > sl[index[i]]) {
					final int swap = index[k];
					index[k] = index[i];
					index[i] = swap;
				}
			}
		}

		final float[] t1 = t[index[0]];
		final float[] t2 = t[index[1]];

		final float planeSize = 100.0f;
		final Tuple3f a = new Tuple3f(p[0] - planeSize * t1[0] - planeSize * t2[0],
				p[1] - planeSize * t1[1] - planeSize * t2[1], p[2] - planeSize * t1[2] - planeSize * t2[2]);
		final Tuple3f b = new Tuple3f(p[0] - planeSize * t1[0] + planeSize * t2[0],
				p[1] - planeSize * t1[1] + planeSize * t2[1], p[2] - planeSize * t1[2] + planeSize * t2[2]);
		final Tuple3f c = new Tuple3f(p[0] + planeSize * t1[0] - planeSize * t2[0],
				p[1] + planeSize * t1[1] - planeSize * t2[1], p[2] + planeSize * t1[2] - planeSize * t2[2]);
		final Tuple3f cc = new Tuple3f(p[0] + planeSize * t1[0] + planeSize * t2[0],
				p[1] + planeSize * t1[1] + planeSize * t2[1], p[2] + planeSize * t1[2] + planeSize * t2[2]);

		try {
			skyGroup.addTriangle(a, b, c, 1.0f, triangleThickness, drawShadows, false, true, true, true);
		} catch (Exception e) {
			ConsoleLog.getInstance().addLine("Problems with triangle. " + "a: " + a + "b: " + b + "c: " + c);
		}

		try {
			skyGroup.addTriangle(b, c, cc, 1.0f, triangleThickness, drawShadows, false, true, true, true);
		} catch (Exception e) {
			ConsoleLog.getInstance().addLine("Problems with triangle. " + "b: " + a + "cc: " + c + "dd: " + cc);
		}

	}

	/**
	 * Builds unit normal u, a helper r and a second in-plane vector t from them, then replaces r
	 * with t crossed with u so r is perpendicular to both; corners lie at distance*u plus or minus
	 * 150 along r and t.
	 */
	private static void renderPlaneMesh(final Sky skyGroup, final float nx, final float ny, final float nz,
			final float distance) {

		final float length = FastMath.sqrt(nx * nx + ny * ny + nz * nz);

		final float ux = nx / length;
		final float uy = ny / length;
		final float uz = nz / length;

		float rx;
		// For u = (0,1,0) this branch sets r = (0,0,1), giving t = (0,0,1) and then r = (-1,0,0),
		// so the quad is horizontal at height distance and spans 150 either way in x and z.
		if (uy * uy > 0.1f || uz * uz > 0.1f) {
			rx = 0.0f;
		} else {
			rx = 1.0f;
		}
		float ry = 0.0f;
		float rz = 1.0f;

		float tx = rx * uz - uy * ry;
		float ty = ux * ry - uz * rz;
		float tz = uy * rz - rx * ux;

		float lt = FastMath.sqrt(tx * tx + ty * ty + tz * tz);

		tx /= lt;
		ty /= lt;
		tz /= lt;

		rx = ty * uz - tz * uy;
		ry = tz * ux - tx * uz;
		rz = tx * uy - ty * ux;

		lt = FastMath.sqrt(rx * rx + ry * ry + rz * rz);

		rx /= lt;
		ry /= lt;
		rz /= lt;

		final float planeSize = 150.0f;
		final TriangleMesh triangleMesh = new TriangleMesh(TriangleDebugRenderer.triangleThickness,
				distance * ux - planeSize * rx - planeSize * tx, distance * uy - planeSize * ry - planeSize * ty,
				distance * uz - planeSize * rz - planeSize * tz, distance * ux - planeSize * rx + planeSize * tx,
				distance * uy - planeSize * ry + planeSize * ty, distance * uz - planeSize * rz + planeSize * tz,
				distance * ux + planeSize * rx - planeSize * tx, distance * uy + planeSize * ry - planeSize * ty,
				distance * uz + planeSize * rz - planeSize * tz, distance * ux + planeSize * rx + planeSize * tx,
				distance * uy + planeSize * ry + planeSize * ty, distance * uz + planeSize * rz + planeSize * tz);

		// The quad uses the Sky's unshaded material in the transparent bucket and receives shadows
		// without casting them.
		final Geometry triangleGeometry = new Geometry("Mesh", triangleMesh);
		triangleGeometry.setMaterial(skyGroup.getUnshadedMaterial());
		triangleGeometry.setQueueBucket(RenderQueue.Bucket.Transparent);
		triangleGeometry.updateGeometricState();
		triangleGeometry.setShadowMode(RenderQueue.ShadowMode.Receive);

		skyGroup.attachGeometry(triangleGeometry);

	}

	public static float getPlaneOffset() {
		return TriangleDebugRenderer.planeOffset;
	}

	public static float sampleHeight(final float x, final float z) {
		return sampleHeightWithBoxes(x, z);
	}

	public static float getPlaneOffsetValue() {
		return TriangleDebugRenderer.planeOffset;
	}

	public static float getTriangleThickness() {
		return TriangleDebugRenderer.triangleThickness;
	}

	/**
	 * Both lookups dereference heightMap unchecked, so updateHeightMap must have run first.
	 */
	public static Vector getZonesAt(final float x, final float z) {
		return TriangleDebugRenderer.heightMap.getPosition(x, z);
	}

	public static Vector getRodsAt(final float x, final float z) {
		return TriangleDebugRenderer.heightMap.getNormal(x, z);
	}

	/**
	 * The body is cast unchecked to HeliModel; only type Box adds anything, with each bound
	 * shifted by position: the x pair by position[0], y pair by position[1], z pair by
	 * position[2].
	 */
	public static void addBoxes(final HeliBody bodyObj, final float[] position) {
		final HeliModel model = (HeliModel) bodyObj;
		final ModelLookup theModel = model.getModel();
		final float[][] obbs = theModel.getBounds();
		final HeliModel modelData = (HeliModel) bodyObj;
		if (modelData.getType().equals("Box")) {
			// each box is stored as minX, maxX, minY, maxY, minZ, maxZ in world coordinates
			final float[][] objBoxes = new float[obbs.length][6];
			for (int i = 0; i < objBoxes.length; ++i) {
				objBoxes[i][0] = obbs[i][0] + position[0];
				objBoxes[i][1] = obbs[i][1] + position[0];
				objBoxes[i][2] = obbs[i][2] + position[1];
				objBoxes[i][3] = obbs[i][3] + position[1];
				objBoxes[i][4] = obbs[i][4] + position[2];
				objBoxes[i][5] = obbs[i][5] + position[2];
				TriangleDebugRenderer.boundingBoxes.add(objBoxes[i]);
			}
		}
	}

	public static void clearBoxes() {
		TriangleDebugRenderer.boundingBoxes.removeAllElements();
	}

	/**
	 * Returns the highest top (index 3) among boxes whose x and z ranges include the point, edges
	 * included, or -Float.MAX_VALUE when none does; a box spanning 0 to 2 in x and z with top 5
	 * gives 5 at (1,1) and the sentinel at (3,1).
	 */
	public static float maxBoxHeightAt(final float x, final float z) {
		float maxHeight = -3.4028235E38f;
		for (int i = 0; i < TriangleDebugRenderer.boundingBoxes.size(); ++i) {
			if (x <= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[1]
					&& x >= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[0]
					&& z <= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[5]
					&& z >= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[4]
					&& ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[3] > maxHeight) {
				maxHeight = ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[3];
			}
		}
		return maxHeight;
	}

	/**
	 * Without a HeightField this returns 0 and ignores boxes; otherwise terrain height rises to
	 * any covering box's top, so terrain 2 under a box topped at 5 yields 5, while a top of 1
	 * leaves 2.
	 */
	public static float sampleHeightWithBoxes(final float x, final float z) {
		if (TriangleDebugRenderer.heightMap == null) {
			return 0.0f;
		}
		float height = TriangleDebugRenderer.heightMap.getHeight(x, z);
		for (int i = 0; i < TriangleDebugRenderer.boundingBoxes.size(); ++i) {
			if (x <= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[1]
					&& x >= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[0]
					&& z <= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[5]
					&& z >= ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[4]
					&& ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[3] > height) {
				height = ((float[]) TriangleDebugRenderer.boundingBoxes.elementAt(i))[3];
			}
		}
		return height;
	}

	private static boolean useFlag = false;

	public static boolean isUseFlag() {
		return TriangleDebugRenderer.useFlag;
	}

	public static float getRadiusXSquared() {
		return TriangleDebugRenderer.radiusXSquared;
	}

	public static float getRadiusZSquared() {
		return TriangleDebugRenderer.radiusZSquared;
	}

	public static float getRadiusX() {
		return TriangleDebugRenderer.radiusX;
	}

	public static float getRadiusZ() {
		return TriangleDebugRenderer.radiusZ;
	}

	/**
	 * Stores the value and sends it at once in a SoundSettings with null path.
	 */
	public static void setAlphaScale(final float value) {
		TriangleDebugRenderer.alphaScale = value;
		final SoundSettings settings = new SoundSettings(null, TriangleDebugRenderer.alphaScale, false, false, true);
		GameLoop.getInstance().playSound(settings);
	}

	public static void resetSettings() {
		final SoundSettings settings = new SoundSettings(null, 0.0f, false, true, false);
		GameLoop.getInstance().playSound(settings);
	}

	public static boolean isWireframe() {
		return TriangleDebugRenderer.isWireframe;
	}

	public static boolean hasShadow() {
		return TriangleDebugRenderer.hasShadow;
	}

	public static float getFadeStart() {
		return TriangleDebugRenderer.fadeStart;
	}

	public static float getFadeEnd() {
		return TriangleDebugRenderer.fadeEnd;
	}

	public static float sampleHeightFallback(final float x, final float z) {
		return sampleHeightWithBoxes(x, z);
	}
}

/*
 * Loads a model for a marker placed in the world. Models come from a shared cache keyed by path,
 * which holds maps of geometries. On a cache hit the cached geometries are cloned. On a miss they
 * are loaded with GeometryLoader and stored in the cache. The marker builds a scene node with the
 * given rotation, scale and position, plus an optional separate collision node and an optional
 * inner pivot that update turns to face a position. As a RopeState it turns the collision (or
 * visible) mesh into world-space triangles with an axis-aligned box, centre and squared radius.
 * Check isLoaded after construction, and call computeBounds before reading segments, coords,
 * anchor or radius.
 */
package net.ZaldeVel.terrain;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.collision.TextureCycler;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.rope.RopeState;
import net.ZaldeVel.rope.Triangle;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;

public final class Marker implements RopeState {

	private String modelPath;
	private String altPath;

	private Quaternion rotation;
	private Quaternion baseRotation;
	private float length;
	private float thickness;
	private float centerX;
	private float centerY;
	private float centerZ;
	private float scale;
	private float offset;
	private Node modelNode;
	private Node pivotNode;
	private Node collisionNode;
	private boolean boundsEnabled;
	private Vector segments;
	private Point3f anchorPoint;
	private float radiusSquared;
	private float[] coords;
	private boolean active;
	private boolean castShadow;
	private boolean receiveShadow;
	private boolean loaded;
	private boolean fixed;

	public Marker(final float x, final float y, final float z,
			final float size, final float rx, final float ry, final float rz,
			final boolean castShadow, final boolean receiveShadow,
			final boolean isRotating, final String newModelPath,
			final String collisionModelPath, final boolean checkCollisions,
			final float length, final float thickness, final float bounce,
			final boolean isActive, final HashMap cachedModels,
			final String container, final String[] textures, final int colorMap,
			final String assetsPath, final boolean isFixed) {
		// A path that is not yet cached must contain a '/', because it is split at the last '/'
		// below; without one, substring(0, -1) throws.
		this.modelPath = newModelPath;
		this.altPath = collisionModelPath;
		this.length = length;
		this.thickness = thickness;
		this.boundsEnabled = checkCollisions;
		// Degrees are converted to radians (0.017453292 is pi/180), so ry = 90 gives about 1.5708
		// about the y axis.
		this.baseRotation = new Quaternion(new float[] {
				rx * 0.017453292F, ry * 0.017453292F,
				rz * 0.017453292F });
		this.offset = 0F;
		this.active = isActive;
		this.castShadow = castShadow;
		this.receiveShadow = receiveShadow;
		this.centerX = x;
		this.centerY = y;
		this.centerZ = z;
		this.scale = size;
		// loaded starts true and is cleared by any failed model load; the early returns then leave
		// modelNode null, so getNode returns null for such a marker.
		this.loaded = true;
		this.fixed = isFixed;
		this.collisionNode = null;
		// create the model
		HashMap<String, Geometry> g = null;
		// On a cache hit every geometry is cloned under its own key, so each marker attaches its
		// own Geometry objects rather than the ones held in the cache.
		if (cachedModels.containsKey(this.modelPath)) { // test if exists
			g = new HashMap<String, Geometry>();
			final HashMap<String, Geometry> h = (HashMap<String, Geometry>) cachedModels
					.get(this.modelPath);
			for (final String s : h.keySet()) {
				g.put(s, h.get(s).clone());
			}
		} else {
			// For example "models/tree/oak.obj" splits into path "models/tree" and model
			// "oak.obj".
			final String path = this.modelPath.substring(0,
					this.modelPath.lastIndexOf("/"));
			final String model = this.modelPath.substring(this.modelPath
					.lastIndexOf("/") + 1);
			final GeometryLoader loader = new GeometryLoader();
			ArrayList<String> containers = null;
			// A named container is passed to the loader as a one-element list; with no container,
			// null is passed.
			if (container != null) {
				containers = new ArrayList<String>();
				containers.add(container);
			}
			try {
				g = loader.loadGeometries(Paths.getAssetManager(), path, "/", model,
						containers, null, null, false);
			} catch (final IOException ex) {
				g = null;
				this.loaded = false;
			} // try
			if (g == null) {
				this.loaded = false;
				return;
			}
			if (g.size() == 0) {
				this.loaded = false;
				return;
			}
			// Only non-empty results reach the cache, so a failed path is retried by the next
			// marker that asks for it.
			cachedModels.put(this.modelPath, g);
		}
		// note: altPath can be the same as modelPath
		HashMap<String, Geometry> j = null;
		// A separate collision model is loaded only when collisions are checked and its path
		// differs ignoring case; otherwise j stays null and computeBounds uses the visible model.
		if (checkCollisions && !this.modelPath.equalsIgnoreCase(this.altPath)) {
			if (cachedModels.containsKey(this.altPath)) { // test if exists
				j = new HashMap<String, Geometry>();
				final HashMap<String, Geometry> h = (HashMap<String, Geometry>) cachedModels
						.get(this.altPath);
				for (final String s : h.keySet()) {
					j.put(s, h.get(s).clone());
				}
			} else {
				final String path = this.altPath.substring(0,
						this.altPath.lastIndexOf("/"));
				final String model = this.altPath.substring(this.altPath
						.lastIndexOf("/") + 1);
				final GeometryLoader loader = new GeometryLoader();
				try {
					j = loader.loadGeometries(Paths.getAssetManager(), path, "/",
							model, null, null, null, false);
				} catch (final IOException ex) {
					j = null;
					this.loaded = false;
				} // try
				if (j == null) {
					this.loaded = false;
					return;
				}
				if (j.size() == 0) {
					this.loaded = false;
					return;
				}
				cachedModels.put(this.altPath, j);
			}
		} // if
			// register the texture cycle for the named geometry
		Geometry h;
		// The texture cycle is registered only when the container names a geometry in the visible
		// model.
		if (container != null) {
			h = g.get(container);
			if (h != null) {
				for (int i = 0; i < textures.length; ++i) {
					// Names not starting with "http" are prefixed with assetsPath in the caller's
					// own array; for example "assets/" and "grass.png" become "assets/grass.png".
					if (!textures[i].startsWith("http")) {
						textures[i] = new StringBuilder(String.valueOf(assetsPath))
								.append(textures[i]).toString();
					}
				}
				TextureCycler.getInstance().register(h, textures, colorMap);
			}
		}
		this.modelNode = new Node();
		for (final Geometry k : g.values()) {
			this.modelNode.attachChild(k); // link geomerty and node
		}
		// For a rotating marker, the loaded node becomes an inner pivot under a new outer node.
		// The outer node carries the base transform, and the pivot's rotation quaternion is kept
		// for update to rewrite in place.
		if (isRotating) {
			this.pivotNode = this.modelNode;
			this.modelNode = new Node();
			this.modelNode.attachChild(this.pivotNode);
			this.rotation = this.pivotNode.getLocalRotation();
		} else {
			this.pivotNode = null;
		}
		this.modelNode.setLocalRotation(this.baseRotation);
		this.modelNode.setLocalScale(size);
		this.modelNode.setLocalTranslation(this.centerX, this.centerY,
				this.centerZ);
		// The collision node gets the same transform as the model node; collectTriangles, however,
		// applies that transform itself through transformPoint.
		if (checkCollisions && !this.modelPath.equalsIgnoreCase(this.altPath)
				&& (j != null)) {
			this.collisionNode = new Node();
			for (final Geometry k : j.values()) {
				this.collisionNode.attachChild(k);
			}
			this.collisionNode.setLocalRotation(this.baseRotation);
			this.collisionNode.setLocalScale(size);
			this.collisionNode.setLocalTranslation(this.centerX, this.centerY,
					this.centerZ);
		}
		// The two flags map to the four shadow modes; both true gives CastAndReceive.
		if (castShadow && receiveShadow) {
			this.modelNode.setShadowMode(ShadowMode.CastAndReceive);
		} else if (castShadow) {
			this.modelNode.setShadowMode(ShadowMode.Cast);
		} else if (receiveShadow) {
			this.modelNode.setShadowMode(ShadowMode.Receive);
		} else {
			this.modelNode.setShadowMode(ShadowMode.Off);
		}
	}

	/**
	 * Returns the outer node, which holds the base transform; it is null if loading failed.
	 */
	public final Node getNode() {
		return this.modelNode;
	}

	/**
	 * Walks the graph depth-first and treats every non-Node spatial as a Geometry. Node
	 * transforms, including the pivot rotation, are ignored; each vertex goes only through
	 * transformPoint. Results go into segments and the running min/max fields.
	 */
	private void collectTriangles(final Spatial node) {
		// recursively search the scene graph
		if (node instanceof Node) {
			final List<Spatial> children = ((Node) node).getChildren();
			for (final Spatial child : children) {
				this.collectTriangles(child); // recursive call
			}
		} else {
			final Mesh mesh = ((Geometry) node).getMesh();
			for (int i = 0; i < mesh.getTriangleCount(); ++i) {
				// The static scratch vectors are shared by all markers and are overwritten for
				// each triangle.
				mesh.getTriangle(i, vertexLocalA, vertexLocalB, vertexLocalC);
				this.transformPoint(vertexA, vertexLocalA);
				this.transformPoint(vertexB, vertexLocalB);
				this.transformPoint(vertexC, vertexLocalC);
				// Each triangle carries this marker's offset, length, thickness, active and fixed
				// values.
				final Triangle t = new Triangle(vertexA.getX(), vertexA.getY(),
						vertexA.getZ(), vertexB.getX(), vertexB.getY(),
						vertexB.getZ(), vertexC.getX(), vertexC.getY(),
						vertexC.getZ(), 0f, 0f, 0f, false, this.offset,
						this.length, this.thickness, this.active, this.fixed);
				// Triangles with zero area are dropped and do not widen the bounds.
				if (t.getArea() > 0) {
					this.segments.add(t);
					// Widens the running box with all three vertices on each axis in turn.
					if (vertexA.getX() > this.maxX) {
						this.maxX = vertexA.getX();
					}
					if (vertexB.getX() > this.maxX) {
						this.maxX = vertexB.getX();
					}
					if (vertexC.getX() > this.maxX) {
						this.maxX = vertexC.getX();
					}
					if (vertexA.getX() < this.minX) {
						this.minX = vertexA.getX();
					}
					if (vertexB.getX() < this.minX) {
						this.minX = vertexB.getX();
					}
					if (vertexC.getX() < this.minX) {
						this.minX = vertexC.getX();
					}
					if (vertexA.getY() > this.maxY) {
						this.maxY = vertexA.getY();
					}
					if (vertexB.getY() > this.maxY) {
						this.maxY = vertexB.getY();
					}
					if (vertexC.getY() > this.maxY) {
						this.maxY = vertexC.getY();
					}
					if (vertexA.getY() < this.minY) {
						this.minY = vertexA.getY();
					}
					if (vertexB.getY() < this.minY) {
						this.minY = vertexB.getY();
					}
					if (vertexC.getY() < this.minY) {
						this.minY = vertexC.getY();
					}
					if (vertexA.getZ() > this.maxZ) {
						this.maxZ = vertexA.getZ();
					}
					if (vertexB.getZ() > this.maxZ) {
						this.maxZ = vertexB.getZ();
					}
					if (vertexC.getZ() > this.maxZ) {
						this.maxZ = vertexC.getZ();
					}
					if (vertexA.getZ() < this.minZ) {
						this.minZ = vertexA.getZ();
					}
					if (vertexB.getZ() < this.minZ) {
						this.minZ = vertexB.getZ();
					}
					if (vertexC.getZ() < this.minZ) {
						this.minZ = vertexC.getZ();
					}
				} // if
			} // for i
		} // if
	}

	/**
	 * Running bounds of the collected triangles, reset by computeBounds before each rebuild.
	 */
	private float maxX;
	private float minX;
	private float maxY;
	private float minY;
	private float maxZ;
	private float minZ;

	/**
	 * Rebuilds segments, bounds, anchor and radiusSquared. When collisions are off it does nothing, and
	 * segments stays null.
	 */
	public final void computeBounds() {
		if (!this.boundsEnabled) {
			return;
		}
		// Start values are inverted extremes, so the first vertex replaces each of them.
		this.maxX = -Float.MAX_VALUE;
		this.maxY = -Float.MAX_VALUE;
		this.maxZ = -Float.MAX_VALUE;
		this.minX = Float.MAX_VALUE;
		this.minY = Float.MAX_VALUE;
		this.minZ = Float.MAX_VALUE;
		this.segments = new Vector();
		// The collision model is preferred; the visible model is used only when no separate
		// collision node was built.
		if (this.collisionNode != null) {
			this.collectTriangles(this.collisionNode);
		} else {
			this.collectTriangles(this.modelNode);
		}
		// With no triangles, anchor and radiusSquared are left unset, and coords keep the start values
		// (min MAX_VALUE, max -MAX_VALUE).
		if (this.segments.size() > 0) {
			// The anchor is the centre of the box. radiusSquared is (half the diagonal)^2; a 2 x 2
			// x 1 box has diagonal^2 = 9, giving radiusSquared 2.25 (radius 1.5).
			this.anchorPoint = new Point3f(0.5f * (this.minX + this.maxX),
					0.5f * (this.minY + this.maxY), 0.5f
							* (this.minZ + this.maxZ));
			this.radiusSquared = 0.25f
					* ((((this.maxX - this.minX) * (this.maxX - this.minX))
							+ ((this.maxY - this.minY) * (this.maxY - this.minY)) + (((this.maxZ
							- this.minZ)) * ((this.maxZ - this.minZ)))));
		}
		// A new array is built on each call, laid out as min/max pairs for x, then y, then z.
		this.coords = new float[6];
		this.coords[0] = this.minX;
		this.coords[1] = this.maxX;
		this.coords[2] = this.minY;
		this.coords[3] = this.maxY;
		this.coords[4] = this.minZ;
		this.coords[5] = this.maxZ;
	}

	// rotates, scales and translates a local point into world space
	private void transformPoint(final Vector3f v, final Vector3f p) {
		// Rotates first, then scales, then translates, writing into v and leaving p as read. For
		// example, with no rotation, scale 2 and centre (10, 0, 0), p = (1, 0, 0) gives v = (12,
		// 0, 0).
		this.baseRotation.mult(p, v);
		v.multLocal(this.scale);
		v.addLocal(this.centerX, this.centerY, this.centerZ);
	}

	// reusables
	static private Vector3f vertexA = new Vector3f();
	/**
	 * Static, so collectTriangles on any marker writes into the same six vectors.
	 */
	static private Vector3f vertexB = new Vector3f();
	static private Vector3f vertexC = new Vector3f();
	static private Vector3f vertexLocalA = new Vector3f();
	static private Vector3f vertexLocalB = new Vector3f();
	static private Vector3f vertexLocalC = new Vector3f();

	@Override
	public final List getSegments() {
		return this.segments;
	}

	@Override
	public final void setAnchor(
			final org.openmali.vecmath2.Vector3f anchorPoint) {
		// Copies this marker's anchor into the caller's vector rather than storing it.
		anchorPoint.set(this.anchorPoint);
	}

	@Override
	public final float[] getCoords() {
		return this.coords;
	}

	@Override
	public final float getRadiusSquared() {
		return this.radiusSquared;
	}

	@Override
	public final float getLength() {
		return this.length;
	}

	/**
	 * True only for markers built as rotating, which have a pivot node.
	 */
	public final boolean isTracked() {
		if (this.pivotNode != null) {
			return true;
		}
		return false;
	}

	/**
	 * Turns the pivot about y to face from position towards the centre.
	 */
	public final void update(final Point3f position) {
		if (this.rotation == null) {
			// the Spatial is not rotating
			return;
		}
		// angle = atan2(dx, dz). With the centre at the origin, position (0, 0, -10) gives 0 and
		// position (-10, 0, 0) gives pi/2.
		final float angle = FastMath.atan2(this.centerX
				- position.getX(), this.centerZ - position.getZ());
		this.rotation.fromAngles(0f, angle, 0f);
		// The quaternion was changed in place, so the pivot is told to refresh its transform.
		this.pivotNode.forceRefresh(true, false, false);
	}

	/**
	 * False if either model failed to load; the node and collision data are then incomplete.
	 */
	public final boolean isLoaded() {
		return this.loaded;
	}

	@Override
	public final boolean isFixed() {
		return this.fixed;
	}

	@Override
	public final boolean isActive() {
		return this.active;
	}

} // Marker

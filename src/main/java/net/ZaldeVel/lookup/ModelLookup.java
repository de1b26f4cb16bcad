package net.ZaldeVel.lookup;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import com.jme3.bounding.BoundingBox;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.rope.Wheel;

/**
 * The named geometry groups of a loaded model (group name to Geometry, as GeometryLoader returns
 * them), shown together under this node and looked up by name or name prefix.
 */
public class ModelLookup extends Node {
	/** Group names whose geometry becomes a wheel contact of the body. */
	private static final String[] WHEEL_NAMES = { "Wheel", "LeftWheel", "RightWheel", "TailWheel", "NoseWheel" };

	/**
	 * Kept as passed, not copied.
	 */
	private final HashMap geometries; // group name to Geometry
	private float scale = 1f;

	public ModelLookup(HashMap geometries) {
		super("ModelLookup");
		// A null map gives an empty model.
		this.geometries = geometries != null ? geometries : new HashMap();
		// Every geometry hangs under this node, so the node shows the whole model.
		for (Iterator it = this.geometries.values().iterator(); it.hasNext();)
			attachChild((Geometry) it.next());
	}

	/** This lookup as a scene node. */
	public final Node getNode() { return this; }

	/** Geometries whose group name starts with prefix, e.g. "Mainro" finds "Mainrotor". */
	public final Vector getGeometries(String prefix) {
		Vector found = new Vector();
		// Order follows HashMap iteration, so it is not stable. The prefix match is case
		// sensitive.
		for (Iterator it = this.geometries.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (((String) entry.getKey()).startsWith(prefix))
				found.add(entry.getValue());
		}
		return found;
	}

	/** Geometries with exactly the listed group names; names not in the model are skipped. */
	public final Vector getGeometriesByNames(Vector names) {
		Vector found = new Vector();
		for (int i = 0; i < names.size(); i++) {
			Geometry geometry = findGeometry((String) names.get(i));
			if (geometry != null)
				found.add(geometry);
		}
		return found;
	}

	/** The geometry with this group name, or null. */
	public final Geometry findGeometry(String name) {
		return (Geometry) this.geometries.get(name);
	}

	/** Model-space bounds of each geometry: minX, maxX, minY, maxY, minZ, maxZ, scaled. */
	public final float[][] getBounds() {
		// One row per geometry, in map iteration order; rows carry no group name.
		float[][] bounds = new float[this.geometries.size()][];
		int i = 0;
		for (Iterator it = this.geometries.values().iterator(); it.hasNext();) {
			Mesh mesh = ((Geometry) it.next()).getMesh();
			// Bounds are recomputed from the current vertices. The cast assumes a box bound.
			mesh.updateBound();
			BoundingBox box = (BoundingBox) mesh.getBound();
			// getMin(null) and getMax(null) return new vectors, so scaling them leaves the mesh
			// bound as it is. E.g. min x -0.5 at scale 2 gives -1.
			Vector3f min = box.getMin(null).multLocal(this.scale), max = box.getMax(null).multLocal(this.scale);
			bounds[i++] = new float[] { min.x, max.x, min.y, max.y, min.z, max.z };
		}
		return bounds;
	}

	public final float getScale() { return this.scale; }

	/** Scales the shown model and every value this lookup returns. */
	public final void setScale(float scale) {
		// Stored as well, because the vertex and bounds data read from the meshes are unscaled and
		// get multiplied by hand.
		this.scale = scale;
		setLocalScale(scale);
	}

	/**
	 * Scaled vertices of every collidable geometry (groups named "NoCollision..." are left out)
	 * plus those of the extra geometries, as Point3f.
	 */
	public final Vector collectVertices(Vector extraShapes) {
		Vector points = new Vector();
		for (Iterator it = this.geometries.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// Only keys starting with "NoCollision" (case sensitive) are skipped.
			if (!((String) entry.getKey()).startsWith("NoCollision"))
				addVertices(points, (Geometry) entry.getValue());
		}
		if (extraShapes != null)
			for (int i = 0; i < extraShapes.size(); i++)
				if (extraShapes.get(i) instanceof Geometry)
					addVertices(points, (Geometry) extraShapes.get(i));
		return points;
	}

	private void addVertices(Vector points, Geometry geometry) {
		VertexBuffer buffer = geometry.getMesh().getBuffer(VertexBuffer.Type.Position);
		if (buffer == null)
			return;
		FloatBuffer data = (FloatBuffer) buffer.getData();
		Vector3f v = new Vector3f();
		// Three floats per vertex, e.g. a limit of 12 gives 4 vertices.
		for (int i = 0; i < data.limit() / 3; i++) {
			BufferUtils.populateFromBuffer(v, data, i);
			// Model space times scale; the node's translation and rotation are not applied.
			points.add(new Point3f(v.x * this.scale, v.y * this.scale, v.z * this.scale));
		}
	}

	/**
	 * Adds a wheel contact for each wheel group of the model (centre of its bounds, radius half
	 * its height) and links it to the landing gear sequencers that move that group.
	 */
	public final void addColliders(VehicleBase body, Vector contacts, AnimationSequencer sequencerL, AnimationSequencer sequencerR) {
		for (int i = 0; i < WHEEL_NAMES.length; i++) {
			Vector wheels = getGeometries(WHEEL_NAMES[i]);
			for (int j = 0; j < wheels.size(); j++) {
				Geometry geometry = (Geometry) wheels.get(j);
				// Reverse lookup of the group name, linear in the number of groups.
				String name = (String) getKey(geometry);
				Mesh mesh = geometry.getMesh();
				mesh.updateBound();
				BoundingBox box = (BoundingBox) mesh.getBound();
				Vector3f centre = box.getCenter();
				// The contact sits at the bounds centre, scaled like the rest.
				Tuple3f position = new Tuple3f(centre.x * this.scale, centre.y * this.scale, centre.z * this.scale);
				// The Y extent is half the height. E.g. a wheel 0.4 high at scale 2 gets radius
				// 0.4. The axis is fixed to z.
				Wheel wheel = new Wheel(body, position, new org.openmali.vecmath2.Vector3f(0f, 0f, 1f), box.getYExtent() * this.scale, 0f, WHEEL_NAMES[i], body.getConfig());
				contacts.add(wheel);
				// Each sequencer is handed every wheel by group name; it moves those it drives.
				if (sequencerL != null)
					sequencerL.attachModel(name, wheel, this.scale);
				if (sequencerR != null)
					sequencerR.attachModel(name, wheel, this.scale);
			}
		}
	}

	private Object getKey(Geometry geometry) {
		for (Iterator it = this.geometries.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getValue() == geometry)
				return entry.getKey();
		}
		// Falls back to the geometry's own name when it is not in the map.
		return geometry.getName();
	}
}

package net.ZaldeVel.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import com.jme3.asset.AssetKey;
import com.jme3.asset.AssetManager;
import com.jme3.asset.ModelKey;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.MatParam;
import com.jme3.material.Material;
import com.jme3.material.MaterialList;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.jme3.scene.mesh.IndexBuffer;

import java.nio.FloatBuffer;

import net.ZaldeVel.rope.Hull;

import org.openmali.vecmath2.Vector3f;

/**
 * Loads the geometry of an OBJ file with jME's OBJ loader and returns it by group name ("g" lines
 * of the file): one Geometry per group, a group with several materials giving "name", "name_1"...
 */
public final class GeometryLoader {
	private final boolean transparent; // draw the loaded geometries see-through (the rotor transparency setting)
	private final float opacity; // 0..1 opacity of a transparent load
	private MaterialList materials; // materials of the last loaded file's mtllib

	public GeometryLoader() {
		this(false, 1f);
	}

	public GeometryLoader(boolean transparent, float opacity) {
		this.transparent = transparent;
		this.opacity = opacity;
	}

	/**
	 * Loads root + folder + file. names, parts and tags are the group names the caller will look
	 * up; every group stays addressable under its own name, so they need no separate handling
	 * here. Throws IOException when the file is missing or cannot be read.
	 */
	public HashMap<String, Geometry> loadGeometries(AssetManager assetManager, String root, String folder, String file,
			ArrayList names, ArrayList parts, ArrayList tags, boolean mirrored) throws IOException {
		// Backslashes become slashes and doubled slashes collapse, e.g. root "models\\" with
		// folder "/heli" gives "models/heli/".
		String directory = (root + folder + "/").replace("\\", "/").replace("//", "/");
		// A leading slash that came from folder, not root, is dropped so the path stays relative:
		// root "" with folder "/heli" gives "heli/".
		if (directory.startsWith("/") && !root.startsWith("/"))
			directory = directory.substring(1);
		// Root and folder both empty give "/", which the step above turns into "", so fall back to
		// the working directory.
		if (directory.isEmpty())
			directory = "./";
		File objFile = new File(directory + file);
		// Checked before the locator is registered, so a missing file never leaves a locator
		// behind.
		if (!objFile.isFile())
			throw new IOException("Model file not found: " + objFile.getPath());

		HashMap<String, Geometry> geometries = new HashMap<String, Geometry>();
		// The key is the bare file name, resolved against the locator registered for this
		// directory only.
		ModelKey key = new ModelKey(file);
		assetManager.registerLocator(directory, FileLocator.class);
		try {
			Spatial loaded = assetManager.loadModel(key);
			// Read while the locator is registered, so a relative mtllib path resolves against the
			// model's directory; if loadModel throws, materials keep the previous file's list.
			this.materials = loadMaterialList(assetManager, objFile);
			collect(loaded, geometries);
		} catch (RuntimeException e) {
			throw new IOException("Cannot load " + objFile.getPath() + ": " + e.getMessage(), e);
		} finally {
			// Dropping the cached model makes a later load of the same file name, even from
			// another folder, read the file again.
			assetManager.deleteFromCache(key);
			assetManager.unregisterLocator(directory, FileLocator.class);
		}
		return geometries;
	}

	/**
	 * Loads the optional collision meshes of a model ("col_" file): one hull per group, its corners
	 * (each position once) and its edges, the ground contact the constraint solver reads.
	 */
	public Vector loadCollisionModels(AssetManager assetManager, String root, String folder, String file) throws IOException {
		// loadGeometries overwrites this.materials; it is restored below so getMaterials keeps the
		// visual model's list, but only when this load succeeds.
		MaterialList visualMaterials = this.materials;
		Vector models = new Vector();
		for (Geometry geometry : loadGeometries(assetManager, root, folder, file, null, null, null, false).values()) {
			FloatBuffer positions = geometry.getMesh().getFloatBuffer(VertexBuffer.Type.Position);
			IndexBuffer triangles = geometry.getMesh().getIndexBuffer();
			ArrayList<Vector3f> corners = new ArrayList<Vector3f>();
			// One entry per vertex, mapping it to its deduplicated corner.
			int[] corner = new int[positions.limit() / 3];
			for (int i = 0; i < corner.length; i++) {
				Vector3f p = new Vector3f(positions.get(3 * i), positions.get(3 * i + 1), positions.get(3 * i + 2));
				// Vertices repeating a position share one corner, so the hull has each position
				// once; the linear search costs time quadratic in the vertex count.
				corner[i] = corners.indexOf(p);
				if (corner[i] < 0) {
					corner[i] = corners.size();
					corners.add(p);
				}
			}
			ArrayList<Long> edges = new ArrayList<Long>();
			for (int i = 0; i < triangles.size(); i++) {
				// b is the next vertex of the same triangle: i - i % 3 is the triangle's first
				// index and (i + 1) % 3 cycles 0, 1, 2 back to 0; for i = 5 b comes from index 3.
				int a = corner[triangles.get(i)], b = corner[triangles.get(i - i % 3 + (i + 1) % 3)];
				// Smaller index in the high 32 bits and larger in the low ones gives one key per
				// undirected edge: edges 7-2 and 2-7 both give 2 << 32 | 7.
				Long edge = (long) Math.min(a, b) << 32 | Math.max(a, b);
				// a == b happens when two vertices of a triangle merged into one corner; that edge
				// has zero length and is skipped.
				if (a != b && !edges.contains(edge))
					edges.add(edge);
			}
			int[] starts = new int[edges.size()], ends = new int[edges.size()];
			for (int i = 0; i < starts.length; i++) {
				starts[i] = (int) (edges.get(i) >> 32);
				// The double cast keeps only the low 32 bits, the larger corner index.
				ends[i] = (int) (long) edges.get(i);
			}
			models.add(new Hull(geometry.getName(), corners.toArray(new Vector3f[0]), starts, ends));
		}
		this.materials = visualMaterials;
		return models;
	}

	/** Materials of the last file loaded, or null when it names no mtllib. */
	public MaterialList getMaterials() {
		return this.materials;
	}

	private void collect(Spatial spatial, HashMap<String, Geometry> geometries) {
		if (spatial instanceof Geometry) {
			Geometry geometry = (Geometry) spatial;
			String name = geometry.getName();
			// Geometries of a group with several materials sit under a node named after the group.
			if (geometry.getParent() != null && !geometry.getParent().getName().endsWith("-objnode"))
				name = geometry.getParent().getName();
			String unique = name;
			// Repeated names get a counter: "rotor", "rotor_1", "rotor_2".
			for (int i = 1; geometries.containsKey(unique); i++)
				unique = name + "_" + i;
			geometry.setName(unique);
			// Detached so the caller can attach each geometry elsewhere, which is why collect
			// copies a node's children before recursing.
			geometry.removeFromParent();
			geometry.updateModelBound();
			if (this.transparent && geometry.getMaterial() != null)
				makeTransparent(geometry);
			geometries.put(unique, geometry);
		} else if (spatial instanceof Node) {
			// Copied to an array because collect removes each geometry from this list while
			// iterating.
			Spatial[] children = ((Node) spatial).getChildren().toArray(new Spatial[0]);
			for (int i = 0; i < children.length; i++)
				collect(children[i], geometries);
		}
	}

	/** Scales the alpha of the geometry's colour by the opacity and draws it blended. */
	private void makeTransparent(Geometry geometry) {
		// Cloned so other geometries sharing the material stay opaque.
		Material material = geometry.getMaterial().clone();
		// Prefers Diffuse, else Color; a definition with neither leaves the geometry unchanged.
		String colorName = material.getMaterialDef().getMaterialParam("Diffuse") != null ? "Diffuse" : "Color";
		if (material.getMaterialDef().getMaterialParam(colorName) == null)
			return;
		MatParam param = material.getParam(colorName);
		// An unset colour counts as white; cloned so the shared constant and the original
		// parameter value are not altered.
		ColorRGBA color = param != null ? ((ColorRGBA) param.getValue()).clone() : ColorRGBA.White.clone();
		// Opacity 0.4 on alpha 1 gives 0.4; on alpha 0.5 it gives 0.2.
		color.a *= this.opacity;
		material.setColor(colorName, color);
		// Turned on where the definition has it, so the Diffuse colour with its scaled alpha is
		// used.
		if (material.getMaterialDef().getMaterialParam("UseMaterialColors") != null)
			material.setBoolean("UseMaterialColors", true);
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		geometry.setMaterial(material);
		// The transparent bucket draws it after the opaque geometry.
		geometry.setQueueBucket(Bucket.Transparent);
	}

	/**
	 * Only the first mtllib line is used; substring(7) drops the "mtllib " prefix.
	 */
	private MaterialList loadMaterialList(AssetManager assetManager, File objFile) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(objFile));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("mtllib "))
					return assetManager.loadAsset(new AssetKey<MaterialList>(line.substring(7).trim()));
			}
		} finally {
			// Closed even when returning early from inside the loop.
			reader.close();
		}
		return null;
	}
}

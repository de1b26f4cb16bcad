package net.ZaldeVel.math;

import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer.Type;

import java.nio.FloatBuffer;
import java.util.List;
import java.util.Vector;

/**
 * Measures the depth of geometry data
 *
 */
public final class DepthMeasure {

	/** Extrema in the z direction */
	private float minZ = Float.MAX_VALUE;
	/**
	 * Starts below every real value so the first vertex sets both extrema; with no vertices
	 * getDepth returns a large negative number.
	 */
	private float maxZ = -Float.MAX_VALUE;
	
	// Methods
	/**
	 * Computes the depth of the scene
	 * @param spatials
	 */
	public final void measure(Vector<Spatial> spatials) {
		// Verarbeite alle (Unter-)Geometrien
		for (Spatial spatial : spatials) {
			// Extrema carry over between calls, so a second measure widens the range rather than
			// starting fresh.
			accumulate(spatial);
		}
	}
	
	/**
	 * Rekursiver Durchlauf aller Geometrien
	 * @param spatial Der jeweilige Knoten bzw. Geometrie
	 */
	private void accumulate(Spatial spatial) {
		Node node;
		Geometry geom;
		List<Spatial> children;
		int i;
		
		// Bin ich ein (Unter-)Geometrie?
		if (spatial instanceof Geometry) {
			geom = (Geometry)spatial;
			
			// Ermittle die Knoten der Geometrie
			FloatBuffer vertices = (FloatBuffer) geom.getMesh().getBuffer(Type.Position).getDataReadOnly();	
			
			// Wandere durch alle Vertices
			for (i = 0; i < vertices.capacity(); i += 3) {

				// Position data is read as packed x, y, z triples, so offset 2 of each triple is
				// the z value.
				if (vertices.get(i+2) > this.maxZ) this.maxZ = vertices.get(i+2);
				if (vertices.get(i+2) < this.minZ) this.minZ = vertices.get(i+2);				
					
			}
			
			return;
		}
		
		// Bin ich ein Knoten? Ruf mich erneut auf
		else if (spatial instanceof Node) {
			node = (Node)spatial;
			children = node.getChildren();
			for (Spatial child: children) {
				// Spatials that are neither Geometry nor Node are skipped without contributing.
				accumulate(child);
			}
			return;
		}   		
	}    
	
	/**
	 * Gets the depth
	 * @return Depth
	 */
    public final float getDepth() {
    	return this.maxZ - this.minZ;
    }
}

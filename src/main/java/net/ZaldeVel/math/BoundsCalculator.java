package net.ZaldeVel.math;

import com.jme3.math.FastMath;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer.Type;

import java.nio.FloatBuffer;
import java.util.List;
import java.util.Vector;

/**
 * Calculates bounding sphere radius and diameter of geometry
 *
 */
public final class BoundsCalculator {

	/** Summed up vertex coordinates */
	private float sumX = 0.0f;
	private float sumY = 0.0f;
	private float sumZ = 0.0f;
	
	/** Center of mass */
	private float centerX = 0.0f;
	private float centerY = 0.0f;
	private float centerZ = 0.0f;
	
	/** Squared spread from center of mass in the xz, xy and zy planes */
	private float spreadA = 0.0f;
	private float spreadB = 0.0f;
	private float spreadC = 0.0f;
	private float radius;
	
	/** Extents of spread direction */
	private float extentA = 0.0f;
	private float extentB = 0.0f;
	private float extentC = 0.0f;
	private float axis = 0.0f;
	
	/** Extent known by spread in two directions */
	private float secondaryExtent = 0.0f;
	
	/** Number of vertices */
	private int len = 0;

	// Methods
	/**
	 * Computes the bounding sphere radius and diameter of the spatials
	 * @param spatial
	 */
	public final void compute(Node spatial) {
		// Computation of center of mass
		this.sumX = 0.0f;
		this.sumY = 0.0f;
		this.sumZ = 0.0f;
		this.extentA = 0.0f;
		this.extentB = 0.0f;
		this.extentC = 0.0f;		
		this.len = 0;
		// Sums and the vertex count are reset first so repeated calls do not mix results of
		// earlier scenes.
		accumulateCenter(spatial);
		this.centerX = sumX;
		this.centerY = sumY;		
		this.centerZ = sumZ;
		
		// With no vertices the center stays at the origin instead of dividing by zero.
		if (this.len > 0) {
			this.centerX /= len;
			this.centerY /= len;
			this.centerZ /= len;
		}

		// Computation of the spread's maximum
		this.spreadA = 0.0f;
		this.spreadB = 0.0f;
		this.spreadC = 0.0f;
		// The spread pass needs the finished center, so it must run after the division above.
		accumulateSpread(spatial);
		
		// Ties go to A first, then C, then B; the radius is the largest distance in any of the
		// three planes.
		if (this.spreadA >= this.spreadB && this.spreadA >= this.spreadC) {
			this.radius = FastMath.sqrt(this.spreadA);
			this.axis = this.extentA;
		}
		else if (this.spreadC >= this.spreadB && this.spreadC >= this.spreadA) {
			this.radius = FastMath.sqrt(this.spreadC);
			this.axis = this.extentC;
		}
		else {
			this.radius = FastMath.sqrt(this.spreadB);
			this.axis = this.extentB;
		}
	}
	
	/**
	 * Computes the bounding sphere radius and diameter of the spatials
	 * @param spatials
	 */
	public final void compute(Vector<Spatial> spatials) {
		// Computation of center of mass
		this.sumX = 0.0f;
		this.sumY = 0.0f;
		this.sumZ = 0.0f;
		this.extentA = 0.0f;
		this.extentB = 0.0f;
		this.extentC = 0.0f;
		this.len = 0;
		// Every spatial adds to the same sums, so the center is weighted by vertex count across
		// the whole list.
		for (Spatial spatial : spatials) {
			accumulateCenter(spatial);
		}
		this.centerX = sumX;
		this.centerY = sumY;		
		this.centerZ = sumZ;
		
		if (this.len > 0) {
			this.centerX /= len;
			this.centerY /= len;
			this.centerZ /= len;
		}

		// Computation of the spread's maximum
		this.spreadA = 0.0f;
		this.spreadB = 0.0f;
		this.spreadC = 0.0f;
		
		for (Spatial spatial : spatials) {
			accumulateSpread(spatial);
		}
		
		if (this.spreadA >= this.spreadB && this.spreadA >= this.spreadC) {
			this.radius = FastMath.sqrt(this.spreadA);
			this.axis = this.extentA;
		}
		else if (this.spreadC >= this.spreadB && this.spreadC >= this.spreadA) {
			this.radius = FastMath.sqrt(this.spreadC);
			this.axis = this.extentC;
		}
		else {
			this.radius = FastMath.sqrt(this.spreadB);
			this.axis = this.extentB;
		}
	}

	/**
	 * Gets the bounding sphere's diameter
	 * @return diameter
	 */
	public final float getDiameter()  {
		// Zero until compute has run at least once.
		return 2.0f * this.radius;
	}
	
	/**
	 * Gets the bounding sphere's alignment axis
	 * @return axis
	 */
	public final float getAxis() {
		return this.axis;
	}
	
	/**
	 * Computes the position of the center of mass
	 * @param spatial Root of the geometry to process
	 */
	private void accumulateCenter(Spatial spatial) {
		FloatBuffer vertices;
		Node node;
		Geometry geom;
		List<Spatial> children;
		int i;
		
		// Bin ich ein (Unter-)Geometrie?
		if (spatial instanceof Geometry) {
			geom = (Geometry)spatial;
			
			// Ermittle die Knoten der Geometrie
			vertices = (FloatBuffer) geom.getMesh().getBuffer(Type.Position).getDataReadOnly();	
			
			// Wandere durch alle Vertices
			for (i = 0; i < vertices.capacity(); i += 3) {
				// Values are read as packed x, y, z triples; a buffer length not divisible by
				// three would read past its end.
				this.sumX += vertices.get(i+0);
				this.sumY += vertices.get(i+1);
				this.sumZ += vertices.get(i+2);
				
				// Anzahl der Vertices mitzählen
				len += 1;
			}
			
			return;
		}
		
		// Bin ich ein Knoten? Ruf mich erneut auf
		else if (spatial instanceof Node) {
			node = (Node)spatial;
			children = node.getChildren();
			for (Spatial child: children) {
				accumulateCenter(child);
			}
			return;
		}   		
	}
	
	/**
	 * Computes the maximum of the point distances to the center of mass
	 * @param spatial
	 */
	private void accumulateSpread(Spatial spatial) {
		FloatBuffer vertices;
		Node node;
		Geometry geom;
		List<Spatial> children;
		int i;
		float diffAB, diffAC, diffBC;
		
		// Bin ich ein (Unter-)Geometrie?
		if (spatial instanceof Geometry) {
			geom = (Geometry)spatial;
			
			// Ermittle die Knoten der Geometrie
			vertices = (FloatBuffer) geom.getMesh().getBuffer(Type.Position).getDataReadOnly();	
			
			// Wandere durch alle Vertices
			for (i = 0; i < vertices.capacity(); i += 3) {
				// A uses the xz plane, B the xy plane and C the zy plane, matching the squared
				// spread fields.
				diffAB = (vertices.get(i+0) - this.centerX) * (vertices.get(i+0) - this.centerX) +
								 (vertices.get(i+2) - this.centerZ) * (vertices.get(i+2) - this.centerZ);
				diffAC = (vertices.get(i+0) - this.centerX) * (vertices.get(i+0) - this.centerX) +
						 (vertices.get(i+1) - this.centerY) * (vertices.get(i+1) - this.centerY);
				diffBC = (vertices.get(i+2) - this.centerZ) * (vertices.get(i+2) - this.centerZ) +
						 (vertices.get(i+1) - this.centerY) * (vertices.get(i+1) - this.centerY);
				
				if (diffAB > this.spreadA) {
					this.spreadA = diffAB;
					// Each extent records the vertex coordinate on the axis left out of that
					// plane, taken at the farthest vertex so far.
					this.extentA = vertices.get(i+1);
				}
				if (diffBC > this.spreadC) {
					this.spreadC = diffBC;
					this.extentC = vertices.get(i+0);
				}
				if (diffAC > this.spreadB) {
					this.spreadB = diffAC;
					
					// Get extent of known directional spread
					this.extentB = vertices.get(i+2);
					// secondaryExtent is not reset by compute, so it may keep a value from an
					// earlier run if no B spread is found.
					this.secondaryExtent = vertices.get(i+1);
				}
			}
			return;
		}
		
		// Bin ich ein Knoten? Ruf mich erneut auf
		else if (spatial instanceof Node) {
			node = (Node)spatial;
			children = node.getChildren();
			for (Spatial child: children) {
				accumulateSpread(child);
			}
			return;
		}   			
	}
	
	/**
	 * Gets the secondary extent of spread of the object
	 * @return Extent
	 */
	public final float getSecondaryExtent() {
		return this.secondaryExtent;
	}
}

/*
 * Holds a collision hull's local vertices with face and edge index arrays. Once initialize binds a
 * body and scales the points, it derives the axis-aligned extent, center, bounding radius, half
 * extents and volume from them. World-space vertices are cached in preallocated vectors and
 * recomputed through the body only while the package-visible dirty flag is true. Methods reading
 * center, halfExtents or body need initialize to have run first.
 */
package net.ZaldeVel.rope;

import com.jme3.math.FastMath;

import net.ZaldeVel.math.BoundsCalculator;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.aero.VehicleBase;

import org.openmali.vecmath2.Vector3f;

public final class Hull {
    //The vertices of the hull
    Vector3f[] vertices;
    
    //The vertices transformed by the body
    private Vector3f[] transformedVertices;

    
    //Center of the hull
    private Vector3f center;
    
    //Radius used for quick culling
    float radius;
    
    //The face indices
    int[] faceIndices;
    
    //The edge indices
    int[] edgeIndices;

    private String name;

    VehicleBase body;

    //Volume data
    private Vector3f extent;
    private Vector3f halfExtents;
    private float volume;
    
    private Vector3f scratch;

    boolean dirty;
    
    /**
     * Keeps the given arrays by reference, so scaling in initialize changes the caller's vertex
     * objects; allocates one transformed vector per vertex.
     */
    public Hull(String name, Vector3f[] vertices, int[] faces, int[] edges) {
	this.vertices = vertices;
	this.faceIndices = faces;
	this.edgeIndices = edges;
	this.name = name;
	
	scratch = new Vector3f();

	transformedVertices = new Vector3f[this.vertices.length];
	for (int i = 0; i < transformedVertices.length; i++) transformedVertices[i] = new Vector3f();

	// Starts dirty so the first getWorldVertices call fills the transformed cache.
	dirty = true;
    }
    
    /**
     * True only with at least one vertex and one face index; edges are not checked.
     */
    public final boolean hasGeometry() {
	if ((vertices.length > 0) && (faceIndices.length > 0)) return true;
	else return false;
    } 
    
    /**
     * Writes the bounds center transformed by body.toWorld into dest.
     */
    public final void getCenterVelocity(Vector3f dest) {
	body.toWorld(dest, center);
    }
    
    /**
     * Component-wise product, e.g. w (1,2,3) with half extents (1,0.5,2) gives (1,1,6).
     */
    public final void scaleByExtent(Vector3f dest, Vector3f w) {
	dest.set(w.getX() * halfExtents.getX(), w.getY() * halfExtents.getY(), w.getZ() * halfExtents.getZ());
    }

    //Initialize the hull
    public final void initialize(float scale, VehicleBase body) {
	//Hold the body
	this.body = body;

	//Scale the hull points
	for (int i = 0; i < vertices.length; i++) {
	    // Scales the stored vertex objects in place, so each further initialize call compounds the
	    // scale.
	    vertices[i].scale(scale);
	}
	
	//Calculate the bounds
	new BoundsCalculator();
	extent = new Vector3f();
	// Min starts at the largest float and max at its negative so the first vertex sets both.
	float minX = Float.MAX_VALUE;
	float minY = Float.MAX_VALUE;
	float minZ = Float.MAX_VALUE;
	float maxX = -Float.MAX_VALUE;
	float maxY = -Float.MAX_VALUE;
	float maxZ = -Float.MAX_VALUE;
	for (int i = 0; i < vertices.length; i++) {
	    float x = vertices[i].getX();
	    minX = Float.min(minX, x);
	    maxX = Float.max(maxX, x);
	    float y = vertices[i].getY();
	    minY = Float.min(minY, y);
	    maxY = Float.max(maxY, y);
	    float z = vertices[i].getZ();
	    minZ = Float.min(minZ, z);
	    maxZ = Float.max(maxZ, z);
	}
	// E.g. x values -1 and 3 give an x extent of 4.
	extent.set(maxX - minX, maxY - minY, maxZ - minZ);

	//Calculate the center
	center = new Vector3f(0.5f * (minX + maxX),
	                      0.5f * (minY + maxY),
	                      0.5f * (minZ + maxZ));
	
	//Calculate the radius as the largest distance from the center
	float maxDistanceSq = 0.0f;
	// Distances are taken from the bounds midpoint, so a cube with corners at ±1 gives radius sqrt
	// 3.
	for (Vector3f vertex : vertices) {
	    maxDistanceSq = Float.max(maxDistanceSq,
	            (center.getX() - vertex.getX()) * (center.getX() - vertex.getX())
	            + (center.getY() - vertex.getY()) * (center.getY() - vertex.getY())
	            + (center.getZ() - vertex.getZ()) * (center.getZ() - vertex.getZ()));
	}
	radius = FastMath.sqrt(maxDistanceSq);

	//Calculate the half extents
	halfExtents = new Vector3f(org.openmali.FastMath.sqrt(extent.getY() * extent.getZ()), 
			     org.openmali.FastMath.sqrt(extent.getZ() * extent.getX()), 
			     org.openmali.FastMath.sqrt(extent.getX() * extent.getY()));

	// Each half extent is the square root of the product of the other two extents, e.g. extent
	// (2,8,4) gives roughly (5.66, 2.83, 4) before normalizeByMin.
	VectorMath.normalizeByMin(this.halfExtents);
	    
	//Calculate the volume
	volume = extent.getX() * extent.getY() * extent.getZ();
    }
    
    public final Vector3f[] getVertices() {return vertices;}

    /**
     * Returns the same internal array on every call, so its contents change on the next refresh.
     */
    public final Vector3f[] getWorldVertices() {
	if (dirty) {
	    //Transform verts
	    for (int i = 0; i < vertices.length; i++) body.toWorld(transformedVertices[i], vertices[i]);
	    dirty = false;
	}
	return transformedVertices;
    }

    public final float getRadius() {return radius;}


}

/*
 * Intersects triangles with planes or rays and keeps the results in reused fields: up to two clip
 * points, plus flags telling which edges were cut or which vertex lay on the plane. The plane in
 * crossesPlane and clipByPlane passes through (0, height, 0) with normal tangent x bitangent. Each
 * call overwrites planeNormal, the points and the flags, so read getPoint and the flag getters
 * after the call that set them and before the next. One instance holds a single result at a time.
 */
package net.ZaldeVel.collision;

import net.ZaldeVel.math.VectorMath;

import org.openmali.vecmath2.Tuple3f;

public final class TriangleClipper
{
	private Tuple3f planeNormal = new Tuple3f();
	private Tuple3f[] clipPoints = new Tuple3f[]
	{
		new Tuple3f(), new Tuple3f()		
	};
	private boolean hit0, hit1, hit2;
	private boolean onPlane0, onPlane1, onPlane2;
	
	/**
	 * Casts a ray from (0, height, 0) along vec onto the triangle's plane and reports whether the
	 * hit point lies strictly inside the triangle, at least 0.01 barycentric units from each edge.
	 */
	public final boolean containsCorner(final Tuple3f pa, final Tuple3f pb, final Tuple3f pc, float height, final Tuple3f vec)
	{
		VectorMath.triangleNormal(planeNormal, pa, pb, pc);
		final float q = VectorMath.dot(planeNormal, vec);
		if (Math.abs(q) < 0.0000000001)		// parallel to the plane
			return false;
		// The ray point O + lambda * vec meets the plane when dot(O + lambda * vec, n) = dot(pa,
		// n), and with O = (0, height, 0) that solves to this lambda.
		final float lambda = (VectorMath.dot(pa, planeNormal) - height * planeNormal.getY()) / q;
		clipPoints[0].setX(lambda * vec.getX());
		clipPoints[0].setY(height + lambda * vec.getY());
		clipPoints[0].setZ(lambda * vec.getZ());

		// check for point inside triangle
		final Tuple3f P = clipPoints[0];
		final Tuple3f A = pa;
		final Tuple3f B = pb;
		final Tuple3f C = pc;
	    // Compute vectors        
		Tuple3f v0 = Tuple3f.fromPool();
		Tuple3f v1 = Tuple3f.fromPool();
		Tuple3f v2 = Tuple3f.fromPool();
	    v0.set(C.getX() - A.getX(), C.getY() - A.getY(), C.getZ() - A.getZ());
	    v1.set(B.getX() - A.getX(), B.getY() - A.getY(), B.getZ() - A.getZ());
	    v2.set(P.getX() - A.getX(), P.getY() - A.getY(), P.getZ() - A.getZ());
	    // Compute dot products
	    float dot00 = VectorMath.dot(v0, v0);
	    float dot01 = VectorMath.dot(v0, v1);
	    float dot02 = VectorMath.dot(v0, v2);
	    float dot11 = VectorMath.dot(v1, v1);
	    float dot12 = VectorMath.dot(v1, v2);
	    // Compute barycentric coordinates
	    float denom = (dot00 * dot11 - dot01 * dot01);
	    Tuple3f.toPool(v2);
	    Tuple3f.toPool(v1);
	    Tuple3f.toPool(v0);
	    // A zero denominator means A, B and C are degenerate (collinear), so no barycentric
	    // coordinates exist.
	    if (Math.abs(denom) < 0.000001)
	    	return false;
	    // u runs along C - A and v along B - A: P = A + 0.2 (C - A) + 0.3 (B - A) gives u = 0.2
	    // and v = 0.3, which passes all three margin checks.
	    final float u = (dot11 * dot02 - dot01 * dot12) / denom;
	    final float v = (dot00 * dot12 - dot01 * dot02) / denom;	    
	    // Check if point is in triangle
	    if (u <= 0.01)
	    	return false;
	    if (v <= 0.01)
	    	return false;
	    if (u + v > 0.99)
	    	return false;
	    return true;
	}

	// The axis vectors specify a plane with the corresponding origo point
	public final boolean crossesPlane(final Tuple3f pa, final Tuple3f pb, final Tuple3f pc, final Tuple3f tangent, final Tuple3f bitangent, final float height)
	{
		VectorMath.cross(planeNormal, tangent, bitangent);
		
		onPlane0 = false;
		onPlane1 = false;
		onPlane2 = false;
		// These distances are scaled by the normal's length, which is 1 only when tangent and
		// bitangent are perpendicular unit vectors.
		float distf0 = Math.abs(height * planeNormal.getY() - VectorMath.dot(pa, planeNormal));
		float distf1 = Math.abs(height * planeNormal.getY() - VectorMath.dot(pb, planeNormal));
		float distf2 = Math.abs(height * planeNormal.getY() - VectorMath.dot(pc, planeNormal));		
		
		// first point on plane?
		if (distf0 < 0.0001 && distf1 > 0.01 && distf2 > 0.01)
		{
			// The flag is set even when the opposite edge turns out not to be crossed.
			onPlane0 = true;
			return intersectEdge(pb, pc, planeNormal, height, 0);
		}
		// second point on plane?
		if (distf1 < 0.0001 && distf0 > 0.01 && distf2 > 0.01)
		{
			onPlane1 = true;
			return intersectEdge(pa, pc, planeNormal, height, 0);			
		}
		// third point on plane?
		if (distf2 < 0.0001 && distf0 > 0.01 && distf1 > 0.01)
		{
			onPlane2 = true;
			return intersectEdge(pb, pa, planeNormal, height, 0);
		}
		// No vertex on the plane, or more than one near it, returns false with all on-plane flags
		// cleared.
		return false;
	}
	
	/**
	 * Finds where the edge crosses the plane. For start y = 0, stop y = 2, normal (0,1,0) and
	 * height 0.5, factor is 2 and lambda is 0.25. The clip point is written only on success.
	 */
	private boolean intersectEdge(final Tuple3f start, final Tuple3f stop, final Tuple3f planeNormal, final float height, int index)
	{
		final float factor = (stop.getX() - start.getX()) * planeNormal.getX() + (stop.getY() - start.getY()) * planeNormal.getY() + (stop.getZ() - start.getZ()) * planeNormal.getZ();
		if (Math.abs(factor) < 0.00001)
			return false;
		final float lambda = (height * planeNormal.getY() - VectorMath.dot(start, planeNormal)) / factor;
		// Crossings within 1% of either end count as corner hits and are rejected.
		if (lambda <= 0.01 || lambda >= 0.99)	// exclude corner points
			return false;
		clipPoints[index].setX(start.getX() + lambda * (stop.getX() - start.getX()));
		clipPoints[index].setY(start.getY() + lambda * (stop.getY() - start.getY()));
		clipPoints[index].setZ(start.getZ() + lambda * (stop.getZ() - start.getZ()));
		return true;
	}

	// The axis vectors specify a plane with the corresponding origo point
	public final int clipByPlane(final Tuple3f pa, final Tuple3f pb, final Tuple3f pc, final Tuple3f tangent, final Tuple3f bitangent, final float height)
	{
		VectorMath.cross(planeNormal, tangent, bitangent);		
		// index counts the hits so far and is also the slot the next hit is written to.
		int index = 0;
		hit0 = intersectEdge(pa, pb, planeNormal, height, 0);
		if (hit0)
			index++;
		hit1 = intersectEdge(pb, pc, planeNormal, height, index);
		if (hit1)
			index++;
		hit2 = false;
		// Once two edges are hit the third is skipped, which keeps index at most 2, the size of
		// clipPoints.
		if (!(hit0 && hit1))		// avoid corner hits
		{
			hit2 = intersectEdge(pc, pa, planeNormal, height, index);
			if (hit2)
				index++;			
		}
		// Returns 0, 1 or 2; the points are in slots 0 to the result minus 1, and the cutsEdge
		// flags tell which edges they came from.
		return index;
	}
	
	/**
	 * Returns the shared tuple itself; the next call to any clipping method overwrites it.
	 */
	public final Tuple3f getPoint(int index)
	{
		return clipPoints[index];
	}
	public final boolean cutsEdge01()
	{
		return hit0;
	}
	public final boolean cutsEdge12()
	{
		return hit1;
	}
	public final boolean cutsEdge20()
	{
		return hit2;
	}
	public final boolean crossesSecondEdge()
	{
		// True when crossesPlane found vertex 0 on the plane; the edge from vertex 1 to 2 was then
		// tested.
		return onPlane0;
	}
	public final boolean crossesThirdEdge()
	{
		return onPlane1;
	}
}

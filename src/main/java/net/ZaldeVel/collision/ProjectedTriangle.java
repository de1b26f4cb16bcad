/*
 * Stores one triangle's nine coordinates in a winding chosen relative to the point (0, height, 0).
 * It also stores the axis direction along which the triangle's centroid lies furthest from that
 * point, plus alpha and surface flags. The package reads those fields directly and the coordinates
 * through getCoords.
 */
package net.ZaldeVel.collision;

import net.ZaldeVel.math.VectorMath;

import org.openmali.vecmath2.Tuple3f;

public final class ProjectedTriangle
{
	private float[] coords = new float[9];
	float alpha;
	Direction direction;
	boolean shadowReceiver;
	boolean ground;
	boolean waterType;

	public ProjectedTriangle(Tuple3f a, Tuple3f b, Tuple3f c, float alpha, float height, boolean shadowReceiver, boolean ground, boolean waterType)
	{
		Tuple3f normal = Tuple3f.fromPool();
		VectorMath.triangleAreaInto(normal, a, b, c);
		Tuple3f.toPool(normal);
		// facing is the dot product of the triangleAreaInto result with the vector from (0,
		// height, 0) to vertex a; its sign picks the vertex order stored below.
		float facing = a.getX() * normal.getX() + (a.getY() - height) * normal.getY() + a.getZ() * normal.getZ();
		if (facing <= 0)	// keep the vertex order
		{
			coords[0] = a.getX();
			coords[1] = a.getY();
			coords[2] = a.getZ();
			coords[3] = b.getX();
			coords[4] = b.getY();
			coords[5] = b.getZ();
			coords[6] = c.getX();
			coords[7] = c.getY();
			coords[8] = c.getZ();
		}
		else
		{
			// swap the first two vertices
			coords[0] = b.getX();
			coords[1] = b.getY();
			coords[2] = b.getZ();
			coords[3] = a.getX();
			coords[4] = a.getY();
			coords[5] = a.getZ();
			coords[6] = c.getX();
			coords[7] = c.getY();
			coords[8] = c.getZ();
		}
		
		// determine the dominant direction of the center position
		float tx = 0.33333333333333f * (a.getX() + b.getX() + c.getX());
		// The centroid is measured relative to (0, height, 0), so only y is shifted by height.
		float ty = 0.33333333333333f * (a.getY() + b.getY() + c.getY()) - height;
		float tz = 0.33333333333333f * (a.getZ() + b.getZ() + c.getZ());
		// The largest absolute component picks the axis, and ties go to x, then y. An offset of
		// (1, -3, 2) gives Y_MINUS, and a zero offset gives X_MINUS because tx > 0 fails.
		if (Math.abs(tx) >= Math.abs(ty) && Math.abs(tx) >= Math.abs(tz))
		{
			// check for x
			if (tx > 0)
				direction = Direction.X_PLUS;
			else
				direction = Direction.X_MINUS;				
		}
		else
		{
			// check for y or z
			if (Math.abs(ty) >= Math.abs(tx) && Math.abs(ty) >= Math.abs(tz))		// check for y
			{
				if (ty > 0)
					direction = Direction.Y_PLUS;
				else
					direction = Direction.Y_MINUS;				
			}
			else
			{
				if (tz > 0)
					direction = Direction.Z_PLUS;
				else
					direction = Direction.Z_MINUS;				
			}
		}
		this.alpha = alpha;
		this.shadowReceiver = shadowReceiver;
		this.ground = ground;
		this.waterType = waterType;
	}
	
	/**
	 * Returns the internal array in a, b, c order, or b, a, c when swapped; writes to it change
	 * this triangle.
	 */
	public final float[] getCoords()
	{
		return coords;
	}

	@Override
	public final String toString()
	{
		String result = "Alpha " + alpha + "  ShadowReceiver: " + shadowReceiver + " Coords: ";
		result += " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + coords[3] + " " + coords[4] + " " + coords[5] + " " + coords[6] + " " + coords[7] + " " + coords[8];
		return result;
	}
}

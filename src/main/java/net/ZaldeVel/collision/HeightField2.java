/*
 * Queries a height field at world x and z for height, normal and position, and exports its
 * triangles.
 */
package net.ZaldeVel.collision;

import java.util.Vector;

public interface HeightField2
{
	public float getHeight(float xw, float zw);
	
	public Vector getNormal(float xw, float zw);

	public void collectTriangles(Vector xs, Vector ys, Vector zs, net.ZaldeVel.rope.HeightField displayField);

	public Vector getPosition(float xw, float zw);
}

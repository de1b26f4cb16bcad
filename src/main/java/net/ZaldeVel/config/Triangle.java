/*
 * Holds a triangle's vertices and gives the mean x of the first three positions.
 */
package net.ZaldeVel.config;

public final class Triangle
{
	Vertex[] vertices;
	
	protected Triangle() {}	
	
	public final float centerX() // Returns average x
	{
		return ((1.0f / 3.0f) * (vertices[0].position.x + vertices[1].position.x + vertices[2].position.x));
	}	
}

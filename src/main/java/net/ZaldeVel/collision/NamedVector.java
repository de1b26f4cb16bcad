/*
 * Mutable pairing of a label with a zeroed three-component float vector.
 */
package net.ZaldeVel.collision;

public final class NamedVector
{
	public float[] vector;
	public String label;
	
	public NamedVector()
	{
		vector = new float[3];
	}  
}

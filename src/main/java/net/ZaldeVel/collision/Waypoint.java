package net.ZaldeVel.collision;

/**
 * Holds a labelled, weighted position in three components.
 */
public final class Waypoint
{
	public float [] position;
	public float weight;
	public String label;
	
	public Waypoint()
	{
		position = new float[3];		
	}  
}

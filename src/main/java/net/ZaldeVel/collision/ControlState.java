package net.ZaldeVel.collision;

/**
 * Helper class to store control state.
 *
 */
public final class ControlState
{
	public float strength;
	public float weight;
	public float scale;
	public int mode;
	public float speed;
	public boolean inverted;
	public float minimum, maximum;
	public boolean enabled;	
}

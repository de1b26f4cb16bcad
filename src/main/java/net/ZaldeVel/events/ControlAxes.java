package net.ZaldeVel.events;

/**
 * Four float control axes that can be read, written and reset together.
 */
public interface ControlAxes {
	
	public float getPrimaryValue();
	public float getSecondaryValue();
	public float getTertiaryValue();
	public float getRadiusValue();
	
	public void setPrimaryValue(float value);
	public void setSecondaryValue(float value);
	public void setTertiaryValue(float value);
	public void setRadiusValue(float value);
	
	public void reset();
	
}

package net.ZaldeVel.hud;

/**
 * For 2D elements that are resizable in some manner.
 */
public interface ResizeObserver {

	/**
	 * Returns the minimum value for the parameter being adjusted.
	 */
	public float getMinimum();

	/**
	 * Returns the maximum value for the parameter being adjusted.
	 */
	public float getMaximum();

	/**
	 * Returns the current value of the parameter being adjusted.
	 */
	public float getValue();
	
	/**
	 * Returns the value which is being animated towards over a period of time.
	 */
	public float getTarget();
	
	/**
	 * Changes the range for the adjustable parameter.
	 */
	public void setRange(float minimum, float maximum);

	/**
	 * Changes the limits for this panel.
	 */
	public void setLimits(float minimum, float maximum);

	/**
	 * Updates the panel highlight.
	 */
	public void setHighlighted(boolean flag);

}

package net.ZaldeVel.control.channel;

import net.ZaldeVel.input.CameraSettings;

public final class Channel { 
	/**
     * Creates a copy of the given Channel.
     */
	public Channel(Channel c) {
		upperGain = c.upperGain;
		lowerGain = c.lowerGain;
		center = c.center;
		name = c.name;
		index = c.index;
		inverted = c.inverted;
	}
	
	/**
     * Instantiates a new Channel with the given name and index.
     */
	public Channel(String a_name, int a_index) {
		name = a_name;
		index = a_index;
		reset();
	}

	/**	 Upper gain of the Channel. */
	private float upperGain;
	/**	 Lower gain of the Channel. */
	private float lowerGain;
	/**	 Center value of the channel. */
	private float center;
	/**	 Name of the channel. */
	private String name;
	/**	 Index of the Channel. */
	private int index;
	/**	 True if the output of the channel is inverted. */
	private boolean inverted;
	
	/**
	* Gets the Channel's upper gain value.
	*
	* @return the upper gain
	*/
	public final float getUpperGain() { return upperGain; }
	/**
	* Gets the Channel's lower gain value.
	*
	* @return the lower gain
	*/
	public final float getLowerGain() { return lowerGain; }
	
	/**
	* Sets the channel's upper gain value.
	*
	* @param g the new upper gain
	*/
	public final void setUpperGain(float g) { upperGain = g; }
	
	/**
	* Sets the channel lower gain value.
	*
	* @param g the new lower gain
	*/
	public final void setLowerGain(float g) { lowerGain = g; }
	
	/**
	* Gets the Channel's name.
	*
	* @return the channel's name
	*/
	public final String getName() { return name; }
	/**
	* Gets the channel's index.
	*
	* @return the channel's index
	*/
	public final int getIndex() { return index; }

	/**
     * Gets the channel name.
     *
     * @return the channel's name
     */
	public final String toString() {
		return name;
	}
	
	/**
	* Gets the channel's center value.
	*
	* @return the center value of the channel.
	*/
	public final float getCenter() { return center; }
	/**
	* Sets the channel's center value.
	*
	* @param c the new center value
	*/
	public final void setCenter(float c) { center = c; }
	
	/**
	* Widens the gain towards a position beyond the current range, or else moves the center to that position.
	*
	* @param pos the new position
	*/
	public final void recenter(float pos) {
		// Moves toward a point beyond the current upper span only widen the upper range; with
		// upperGain 0 the product is 0, so this branch never fires on an unset side.
		if (pos > center && (pos - center) * upperGain > 1.0f) {
			upperGain = 1 / (pos - center);
			return;
		} else
		if (pos < center && (pos - center) * lowerGain < -1.0f) {
			// The lower side stores its gain as a positive number, so the negative offset is
			// negated: pos 2 below center gives lowerGain 0.5.
			lowerGain = -1 / (pos - center);
			return;
		} else
		if (upperGain <= 0.0f || lowerGain <= 0.0f)
			return;
		else {
			// Keeps both span ends fixed while the center moves: center 0 and upperGain 0.5 put
			// the upper end at 2, so a new center of 0.5 gives upperGain 1/1.5.
			float ou = center + 1.0f / upperGain;
			float ol = center - 1.0f / lowerGain;
			center = pos;
			upperGain = 1 / (ou - center);
			lowerGain = -1 / (ol - center);
		}
	}
	
	/**
	* Sets the channnel inverted or not.
	*
	* @param i boolean inversion status of the Channel
	*/
	public final void setInverted(boolean i) { inverted = i; }
	
	/**
	* Checks if is inverted.
	*
	* @return true, if is inverted
	*/
	public final boolean isInverted() { return inverted; }
	
	/**
	* Computes the channel's output for a certain value in input.
	*
	* @param val the input value of the Channel
	*
	* @return the computed output value of the Channel
	*/
	public final float computeOutput(float val) {
		// A side whose gain is still 0 gives no output, so a freshly reset channel always returns
		// 0.
		if (val > center && upperGain > 0.0f)
			return (val - center) * upperGain;
		if (val < center && lowerGain > 0.0f)
			return (val - center) * lowerGain;
		return 0.0f;
	}
	
	/**
	* Computes the output for the value read from the Camera Settings.
	*
	* @param val CameraSettings input
	* @param a_idx index of the value to read
	*
	* @return the output value of the Channel.
	*/
	public final float readOutput(CameraSettings val, int a_idx) {
		return computeOutput(val.getAxisValue(a_idx));
	}
	
	/**
	* Method used to reset all the properties of the Channel class. (Center, gain, inverted status).
	*/
	public final void reset() {
		center = 0.0f;
		upperGain = 0.0f;
		lowerGain = 0.0f;
		inverted = false;
	}
	
	/**
	* Rebalances the Channel when the gain of one side is more than twenty times the other's.
	*/
	public final void rebalance() {
		// When the lower side is more than twenty times steeper, the center shifts half the upper
		// span up and both sides take the doubled upper gain; upperGain 0.1 and lowerGain 3 give
		// center +5 and gains 0.2.
		if (lowerGain > 20.0f * upperGain && upperGain > 0.0f) {
			center += 0.5f / upperGain;
			upperGain *= 2.0f;
			lowerGain = upperGain;
		}
		// Runs after the first check, so a channel changed there is tested again with its new
		// equal gains, which never pass.
		if (upperGain > 20.0f * lowerGain && lowerGain > 0.0f) {
			center -= 0.5f / lowerGain;
			lowerGain *= 2.0f;
			upperGain = lowerGain;
		}
	}
}

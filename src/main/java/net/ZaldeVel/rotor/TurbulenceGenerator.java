package net.ZaldeVel.rotor;

import org.openmali.FastMath;

//
// Produces a turbulence effect for the rotor by cycling in pulses that
// vary in magnitude and direction.
//

public final class TurbulenceGenerator {

	/**
	time up to which pulses are produced
	*/
	private float duration;

	/**
	amount taken off the timer on each update
	*/
	private float interval;

	/**
	Scale of the random time between pulses
	*/
	private float lateralScale;

	/**
	Scale of the pulse magnitude
	*/
	private float verticalScale;

	/**
	Lateral magnitude of the current pulse
	*/
	private float lateralOffset;

	/**
	Vertical magnitude of the current pulse
	*/
	private float verticalOffset;

	/**
	time over which the strength falls off
	*/
	private float period;

	/**
	 * we define a pulse length that is a percentage of the duration
	 */
	private final float pulseRatio=0.8f;
	
	/**
	countdown to the next pulse
	*/
	private float timer;

	/**
	time to start the pulse
	*/
	private float pulseStart;

	/**
	The length of the pulse.
	*/
	private float pulseLength=1;

	/**
	Strength of the turbulence, falling off with time
	*/
	private float strength;

	/**
	current time
	*/
	private float time;

	public TurbulenceGenerator(
			float inInterval, float inDuration,
			float lateral, float vertical,
			float inPeriod) {
		duration = inDuration;
		// The interval is taken from the interval input and the period
		// from the period input.
		interval = inInterval;
		period = inPeriod;
		lateralScale = lateral;
		verticalScale = vertical;
		reset();
	}

	/**
	Update the turbulence effect.
	*/
	public final void update(float newTime) {
		time = newTime;
		// Time indexer
		timer -= interval;
		if (timer < 0) {
		    // strength of turbulence
			strength = 1 - 2 * (newTime / period);
			if (strength < 0) {
				strength = 0;
			}
            // random delay until the next pulse
			timer = (0.5f + FastMath.randomFloat()) * lateralScale;
			// pulse length
			pulseLength = timer*pulseRatio;
			// pulse start
			pulseStart = timer-pulseLength;
			// getting the pulse strength and direction
			var azimuth = 6.2831855F * FastMath.randomFloat();
			// The magnitude is 0.2 to 1.2 times the scale and strength, in a random direction.
			var sou = (0.2f + FastMath.randomFloat()) * verticalScale * strength;
			lateralOffset = FastMath.cos(azimuth) * sou;
			verticalOffset = FastMath.sin(azimuth) * sou;
		}
	}

	/**
	reset to initial state
	 */
	public final void reset() {
		lateralOffset = 0;
		verticalOffset = 0;
		// A zero timer makes the next update start a new pulse at once.
		timer = 0;
	}

	/**
	Get the lateral input pulse
	 */
	public final float getLateralOffset() {
		var value = 0f;
		// Sine squared rises and falls across the pulse, so the offset is zero at both ends and is
		// zero after the duration.
		if(timer>=pulseStart){
			var theta=3.1415927F*(timer-pulseStart)/pulseLength;
			if( time < duration){
				value = lateralOffset*FastMath.sin(theta)*FastMath.sin(theta);
			}
		}
		return value;
	}

	/**
	get the vertical pulse
	 */
	public final float getVerticalOffset() {
		var value = 0f;
		if(timer>=pulseStart){
			var theta=3.1415927F*(timer-pulseStart)/pulseLength;
			if( time < duration){
				value = verticalOffset*FastMath.sin(theta)*FastMath.sin(theta);
			}
		}
		return value;
	}
}

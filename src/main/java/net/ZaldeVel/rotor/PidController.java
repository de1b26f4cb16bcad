package net.ZaldeVel.rotor;

import java.util.Vector;

import net.ZaldeVel.math2.Curve;

/**
 * Gain-scheduled PI controller: curves picked by index are evaluated at the last schedule
 * variable, and the output is clamped to limits[0] below and limits[1] above.
 */
public final class PidController {
	private Vector proportionalCurves;

	private Vector integralCurves;

	private float integral;

	private float gain;

	private float damping;

	private static float integralScale = 0.1F;

	private float[] outputLimits;

	private boolean saturated;

	private float normalizedOutput;

	private float speedLimit;

	private float scheduleVar;

	private float previousError;

	public PidController(Vector proportionalCurves, Vector integralCurves, float dampingRate, float[] limits, float gainValue, float speedLimitRate) {
		this.speedLimit = speedLimitRate;
		this.proportionalCurves = proportionalCurves;
		this.integralCurves = integralCurves;
		this.gain = gainValue;
		this.damping = dampingRate;
		this.outputLimits = limits;
		this.reset();
	}

	/**
	 * reset integral and state
	 */
	public final void reset() {
		this.integral = 0.0F;
		this.previousError = 0.0F;
		this.saturated = false;
		this.normalizedOutput = 0.0F;
		this.scheduleVar = 0.0F;
	}

	/**
	 * computes the output using the stored schedule var, clamped to the output limits
	 * @param error current value, kept for the next integrator update
	 * @param baseValue target value
	 * @param varIndex index of the gain curves
	 * @param position offset added to the output
	 * @return output value
	 */
	public final float compute(float error, float baseValue, int varIndex, float position) {
		this.previousError = error;
		float output = this.gain * (((Curve) this.proportionalCurves.get(varIndex)).evaluate(this.scheduleVar) * (baseValue - this.previousError) + ((Curve) this.integralCurves.get(varIndex)).evaluate(this.scheduleVar) / PidController.integralScale * this.integral) + position;
		this.saturated = false;
		if (output > 0.0F) {
			this.normalizedOutput = output / this.outputLimits[1];
			if (this.normalizedOutput >= 1.0F) {
				output = this.outputLimits[1];
				this.saturated = true;
				this.normalizedOutput = 1.0F;
			}
		} else {
			// limits[0] is treated as a magnitude for negative outputs.
			this.normalizedOutput = -output / this.outputLimits[0];
			if (this.normalizedOutput <= -1.0F) {
				output = this.outputLimits[0];
				this.saturated = true;
				this.normalizedOutput = -1.0F;
			}
		}

		return output;
	}

	/**
	 * same as updateIntegrator
	 * @param error error value
	 * @param scheduleRate variable for schedule
	 */
	public final void step(float error, float scheduleRate) {
		this.updateIntegrator(error, scheduleRate);
	}

	/**
	 * updates the integral and stores the schedule var
	 * @param error error value
	 * @param scheduleRate variable for schedule
	 */
	public final void updateIntegrator(float error, float scheduleRate) {
		this.scheduleVar = scheduleRate;
		// Leaky integral: decays each call by gain*damping percent.
		this.integral *= 1.0F - this.gain * this.damping * 0.01F;
		// A saturated output zeroes the integral, preventing windup.
		if (!this.saturated) {
			this.integral += this.gain * (error - this.previousError);
			// Large error bleeds the integral. A moderate error bleeds it only when the error and
			// the integral have opposite signs.
			if (Math.abs(error) * 20.0F > this.speedLimit) {
				this.integral -= this.gain * this.integral;
			} else if (Math.abs(error) * 10.0F > this.speedLimit && error * this.integral < 0.0F) {
				this.integral -= this.gain * this.integral;
			}
		} else {
			this.integral = 0.0F;
		}

	}

	/**
	 * returns normalized pid output [-1.0; 1.0]
	 * @return output
	 */
	public final float getNormalizedOutput() {
		return this.normalizedOutput;
	}

	/**
	 * returns current integral value
	 * @return integral value
	 */
	public final float getIntegral() {
		return this.integral;
	}

	/**
	 * sets value of integral
	 * @param newValue new value
	 */
	public final void setIntegral(float newValue) {
		this.integral = newValue;
	}
}

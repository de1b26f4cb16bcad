package net.ZaldeVel.rotor;

import java.util.Vector;

import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;

//
// This holds the three PID controllers that control blade movements.
//

public final class BladeSet {
	private PidController first;
	private PidController second;
	private PidController third;
	private float phaseRate;
	private float firstInput, secondInput, thirdInput;
	private Vector firstCurvesA, firstCurvesB;
	private Vector secondCurvesA, secondCurvesB;
	private Vector thirdCurvesA, thirdCurvesB;

	private float[] firstScales;
	private float[] secondScales;
	private float[] thirdScales;
	private boolean firstEnabled, secondEnabled;

	/**
	 * Constructor
	 */
	public BladeSet(
			Vector inPrimaryA, float inPrimaryP,
			float[] inPrimaryD, Vector inPrimaryIrp,
			Vector inPrimaryIrm, float inSecondaryA,
			float[] inSecondaryP, Vector inSecondaryD,
			Vector inSecondaryIrp, float inSecondaryIrm,
			float[] inTertiaryA, float[] inFirstAim,
			float[] inSecondAim, float[] inThirdAim,
			float timeStep, float inFirstError,
			float inSecondError, float inThirdError) {

		firstCurvesA = createCurves(inPrimaryA);
		// The first and second controllers share the same configuration for their B curves, though
		// they build separate curve objects.
		firstCurvesB = createCurves(inPrimaryIrm);

		secondCurvesA = createCurves(inPrimaryIrp);
		secondCurvesB = createCurves(inPrimaryIrm);

	    thirdCurvesA = createCurves(inSecondaryD);
		thirdCurvesB = createCurves(inSecondaryIrp);

		first = new PidController(
				firstCurvesA, firstCurvesB,
				inPrimaryP, inPrimaryD,
				timeStep, inFirstError);

		second = new PidController(
				secondCurvesA, secondCurvesB,
				inSecondaryA, inSecondaryP,
				timeStep, inSecondError);

		third = new PidController(
				thirdCurvesA, thirdCurvesB,
				inSecondaryIrm, inTertiaryA,
				timeStep, inThirdError);

		phaseRate = timeStep;
		// An enable flag is set only when the first value of the first configuration is positive;
		// an empty Vector throws here.
		firstEnabled = ((float[]) inPrimaryA.get(0))[0] > 0;
		secondEnabled = ((float[]) inPrimaryIrp.get(0))[0] > 0;

		// store values from configuration file
		firstScales = inFirstAim;
		secondScales = inSecondAim;
		thirdScales = inThirdAim;
	}

	/**
	 * builds four curves, repeating the last configuration when fewer are given
	 */
	private static Vector createCurves(Vector inParam) {
		// Always four curves; the last configuration repeats, so one entry gives four equal
		// curves, and an empty Vector throws.
		var control=0;
		var curves = new Vector();
		for (var loop = 0; loop < 4; ++loop) {
			curves.add(Curve.create((float[]) inParam.get(control)));
			if( inParam.size()>(control+1)){
				control++;
			}
		}

		for (var loop = 0; loop < 4; ++loop) {
			var c = (Curve) curves.get(loop);
			c.scaleInput(0.10471975803375244f);
		}
		return curves;
	}

	/**
	 * reset all controllers
	 */
	public final void reset() {
		firstInput = 0;
		secondInput = 0;
		thirdInput = 0;
		first.reset();
		second.reset();
		third.reset();
	}

	/**
	 * reset the first controller
	 */
	public final void resetFirst() {
		firstInput = 0;
		first.reset();
	}

	/**
	 * reset the second controller
	 */
	public final void resetSecond() {
		secondInput = 0;
		second.reset();
	}

	/**
	 * reset the third controller
	 */
	public final void resetThird() {
		// Unlike the others, this leaves the third input as it was.
		third.reset();
	}

	/**
	 * test if the first controller is enabled
	 */
	public final boolean isFirstEnabled() {
		return firstEnabled;
	}

	/**
	 * test if the second controller is enabled
	 */
	public final boolean isSecondEnabled() {
		return secondEnabled;
	}

	/**
	 * set the inputs to the controllers
	 */
	public final void setInputs(float inFirstValue, float inSecondValue, float inThirdValue) {
		secondInput = inSecondValue;
		firstInput = inFirstValue;
		thirdInput = inThirdValue;
	}

	/**
	 * compute the first output
	 */
	public final float firstOutput(float value, float scale, int index) {
		// The index picks a scale, so it must be below the length of the array.
		return first.compute(value, firstInput, 0, firstScales[index] * scale);
	}

	/**
	 * compute the second output
	 */
	public final float secondOutput(float value, float scale, int index) {
		return second.compute(value, secondInput, 0, secondScales[index] * scale);
	}

	/**
	 * compute the third output
	 */
	public final float thirdOutput(float value, int index) {
		return third.compute(value, thirdInput, index, 0);
	}

	/**
	 * compute the third output scaled by the given amount
	 */
	public final float thirdScaledOutput(float value, int index, float scale) {
		return third.compute(value, thirdInput, index, thirdScales[index] * Math.abs(scale));
	}

	/**
	 * link the first two integrators in a cross-feed and step all controllers
	 */
	public final void coupleIntegrals(float angle, int index, float step) {
		// get integrator states
		var tempOne = first.getIntegral();
		var tempTwo = second.getIntegral();
		// rotate the integrator pair
		var coSecond = FastMath.cos((phaseRate*angle));
		var siSecond = FastMath.sin((phaseRate*angle));
		// cross feed
		first.setIntegral(tempOne * coSecond - tempTwo * siSecond);
		second.setIntegral(tempTwo * coSecond + tempOne * siSecond);
		first.step(firstInput, step);
		second.step(secondInput, step);
		third.updateIntegrator(thirdInput, step);
	}

	/**
	 *
	 * @return the third normalized output
	 */
	public final float getThirdOutput() {
		return third.getNormalizedOutput();
	}

	/**
	 * set the aim values
	 */
	public final void setScales(float[] inAimLatCyc, float[] inAimFwdCyc) {
		firstScales = inAimLatCyc;
		secondScales = inAimFwdCyc;
	}


}

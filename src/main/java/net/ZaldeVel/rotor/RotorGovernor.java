/*
 * Advances a rotor speed by one step per update call and produces a governor output held between 0
 * and 1. Each constructor first picks the saturation curve, either a filtered table or a quadratic
 * one, then configure stores the parameters, builds and scales the curves, and calls reset. update
 * runs a two-state machine: while spinning up it either adds a fixed ramp to the speed or
 * integrates drag against a filtered power limit, and on passing the setpoint it switches to the
 * governed state and presets a PI integral from the present speed. The RotorState controls only
 * set flags that the next update reads.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.wing.CurveFunction;
import net.ZaldeVel.aero.wing.FilteredCurve;
import net.ZaldeVel.aero.wing.QuadraticCurve;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;

//
// Governor for the rotor speed.
//
// The governor has two states: a spin-up state and a governed state.  Every
// frame it checks whether the rotor speed has passed the requested setpoint
// (or the setpoint has dropped to zero) and then leaves the spin-up state.
// It returns to the spin-up state when the rotor speed falls below half
// of the setpoint.
//

public final class RotorGovernor implements RotorState {

	/**
	 * Follows powerLimit in update, clamped between zero and powerLimit; it is seeded directly
	 * from saturationCurve when spin-up ends.
	 */
	private float filteredLimit; // power limit filtered by the time constant curve
	private float rotorDrag;
	private float rotorInertia;
	/**
	 * Preset when spin-up ends, zeroed during the slow output ramp, and bled whenever the output
	 * clips.
	 */
	private float integralTerm;	// governor integral feedback
	/**
	 * Returned by getValue and overwritten by setOutput; in the unsaturated branch of update it
	 * holds the governor-required speed, not the speed update returns.
	 */
	private float rotorSpeed; // current rotor speed
	private float rotorSpeedSetpoint;
	private float speedError;
	/**
	 * Also the first argument of saturationCurve, so the previous step's output sets this step's
	 * power limit.
	 */
	private float governedSpeed; // governor output, kept between 0 and 1
	private float outputPower;  // output computed in the governed state
	/**
	 * Holds the rotorTimeConstant parameter and multiplies every per-step change in update.
	 */
	private float targetRotorSpeed;
	private boolean governorActive; // true while spinning up, false once the setpoint has been reached
	/**
	 * Ceiling on the returned speed in the unsaturated branch; starts at basePhase.
	 */
	private float phase;
	/**
	 * Set by enableFriction; update then scales the setpoint by 0.75.
	 */
	private boolean brakeActive;
	private boolean useCollective; // selects the fast spin-up ramp
	/**
	 * True when the free integration falls below the governor-required speed; it picks normalCurve
	 * over alternateCurve on the next step and is reported by isEngaged.
	 */
	private boolean saturated;
	private float windup; // excess speed carried over to the next step
	private float basePhase;
	/**
	 * False while the ceiling is exceeded, so phase is redrawn only once each time the speed comes
	 * back under it.
	 */
	private boolean phaseLatched;
	/**
	 * Set by disable; update then forces the setpoint to zero.
	 */
	private boolean holdLocked;
	private Curve dampingCurve;
	private Curve inertiaCurve;
	private Curve timeConstantCurve;
	private Curve collectiveCurve;
	private Curve alternateCurve;
	private Curve normalCurve;
	private Curve liftCurve;
	private Curve cyclicCurve;
	private float collectiveScale;
	private float cyclicScale;
	private CurveFunction saturationCurve;
	private VehicleBase vehicle;

	/**
	 * Uses a FilteredCurve built from a table and a scale as the saturation curve, then hands
	 * every other parameter to configure.
	 */
	public RotorGovernor(
			Helicopter target, float inBasePhase,
			float[] saturationConfig, float[] timeConstantConfig,
			float saturationScale, float rotorSetpoint,
			float rotorInertiaVal, float rotorDragVal,
			float rotorTimeConstant, float[] liftConfig,
			float[] normalConfig, float[] collectiveConfig,
			float cyclicScaleVal, float collectiveScaleVal,
			Curve cyclicCurveVal, float[] dampingConfig,
			float[] inertiaConfig, float[] alternateConfig)		{
		saturationCurve = new FilteredCurve(saturationConfig, saturationScale);
		configure(target, inBasePhase, timeConstantConfig,
				rotorSetpoint, rotorInertiaVal, rotorDragVal,
				rotorTimeConstant, liftConfig,
				normalConfig, collectiveConfig,
				cyclicScaleVal, collectiveScaleVal,
				cyclicCurveVal, dampingConfig,
				inertiaConfig, alternateConfig);
	}

	/**
	 * Constructor.  Initializes parameters
	 */
	public RotorGovernor(
			Helicopter target, float inBasePhase,
			float inMaxRollOver, float desiredRatio,
			float maxCollectAngle, float[] timeConstantConfig,
			float rudderScale, float rotorSetpoint,
			float rotorInertiaVal, float rotorDragVal,
			float rotorTimeConstant, float[] liftConfig,
			float[] normalConfig, float[] collectiveConfig,
			float cyclicScaleVal, float collectiveScaleVal,
			Curve cyclicCurveVal, float[] dampingConfig,
			float[] inertiaConfig, float[] alternateConfig)		{
		// The quadratic curve gets the collective angle, the rollover divided by rudderScale, the
		// ratio and rudderScale.
		saturationCurve = new QuadraticCurve(
				maxCollectAngle, inMaxRollOver / rudderScale,
				desiredRatio, rudderScale);
		configure(target, inBasePhase, timeConstantConfig,
				rotorSetpoint, rotorInertiaVal, rotorDragVal,
				rotorTimeConstant, liftConfig,
				normalConfig, collectiveConfig,
				cyclicScaleVal, collectiveScaleVal,
				cyclicCurveVal, dampingConfig,
				inertiaConfig, alternateConfig);
	}

	/**
	 * stores the parameters and builds the curves
	 */
	private void configure(
			VehicleBase VehicleBase, float inBasePhase,
			float[] timeConstantConfig, float rotorSetpoint,
			float rotorInertiaVal, float rotorDragVal,
			float rotorTimeConstant, float[] liftConfig,
			float[] normalConfig, float[] collectiveConfig,
			float cyclicScaleVal, float collectiveScaleVal,
			Curve cyclicCurveVal, float[] dampingConfig,
			float[] inertiaConfig, float[] alternateConfig)		{
		// The vehicle is read only for its forward vector, in the shift-plane branch of update.
		vehicle = VehicleBase;
		this.rotorSpeedSetpoint = rotorSetpoint;
		this.basePhase = inBasePhase;
		phase = inBasePhase;
		rotorInertia = rotorInertiaVal;
		rotorDrag = rotorDragVal;
		targetRotorSpeed = rotorTimeConstant;
		collectiveScale = collectiveScaleVal;
		cyclicScale = cyclicScaleVal;
		// These three damping curves share the same input factor and scale their outputs by one
		// percent of the setpoint, e.g. a setpoint of 400 gives an output factor of 4.
		normalCurve = Curve.create(normalConfig);
		normalCurve.scaleInput(0.10471975803375244f);
		normalCurve.scaleOutput(rotorSetpoint * 0.01F);
		collectiveCurve = Curve.create(collectiveConfig);
		collectiveCurve.scaleInput(0.10471975803375244f);
		collectiveCurve.scaleOutput(rotorSetpoint * 0.01F);
		alternateCurve = Curve.create(alternateConfig);
		alternateCurve.scaleInput(0.10471975803375244f);
		alternateCurve.scaleOutput(rotorSetpoint * 0.01F);
		// Only the output of the supplied cyclic curve is scaled here; its input axis is left as
		// given.
		cyclicCurve = cyclicCurveVal;
		cyclicCurve.scaleOutput(rotorSetpoint * 0.01F);
		// The time constant output divides the filter gain in update.
		timeConstantCurve = Curve.create(timeConstantConfig);
		timeConstantCurve.scaleInput(0.10471975803375244f);
		dampingCurve = Curve.create(dampingConfig);
		dampingCurve.scaleInput(0.10471975803375244f);
		dampingCurve.scaleOutput(rotorSetpoint * 0.01F);
		liftCurve = Curve.create(liftConfig);
		liftCurve.scaleInput(0.10471975803375244f);
		inertiaCurve = Curve.create(inertiaConfig);
		inertiaCurve.scaleInput(0.10471975803375244f);
		// A floor of 0.0001 keeps inertiaCurve positive, since update divides integralTerm by its
		// value.
		inertiaCurve.clampMin(0.0001F);
		// Sets the starting state; filteredLimit, outputPower and phase are not touched by reset.
		reset();
	}

	@Override
	public final void reset() {		
		rotorSpeed = 0;	
		// Starts saturated, so the first integrated step uses normalCurve.
		saturated = true;
		holdLocked = false;
		brakeActive = false;
		windup = 0;			
		// Starts latched, so phase is not redrawn until the ceiling has been exceeded once.
		phaseLatched = true;
		governorActive = true;
		speedError = 0;			
		governedSpeed = 0;			
		useCollective = true;
		integralTerm = 0;
	}

	@Override
	public final void disable() {
		holdLocked = true;
	}

	@Override
	public final void enable() {
		holdLocked = false;
	}

	@Override
	public final void enableFriction() {
		brakeActive = true;
	}

	@Override
	public final void disableFriction() {
		brakeActive = false;
	}

	/**
	 * Advances the governor by one step and returns the new rotor speed
	 */
	@Override
	public final float update(
			float rotorSpeedAtTime, float inSpeedSetpoint,
			float inExtVal, float torque,
			boolean desync, boolean shiftPlane,
			boolean enableCollective) {
		// Overrides apply in order: disable zeroes the setpoint, friction scales what remains,
		// e.g. 400 becomes 300, and desync also zeroes the measured speed and the windup.
		if (holdLocked) {
			inSpeedSetpoint = 0;
		}
		if (brakeActive) {
			inSpeedSetpoint *= 0.75F;
		}
		if (desync) {
			rotorSpeedAtTime = 0;
			windup = 0;
			inSpeedSetpoint = 0;
		}

		// Spin-up ends when a zero setpoint meets a positive stored rotorSpeed, or when a positive
		// setpoint is exceeded; the test reads the stored speed, not rotorSpeedAtTime.
		if (governorActive) {
			// spinning up
			if (((inSpeedSetpoint <= 0) && (rotorSpeed > 0))
					|| ((inSpeedSetpoint > 0) && (rotorSpeed > inSpeedSetpoint))) {
				// setpoint reached, leave the spin-up state
				governorActive = false;
				// Torque is turned into drag by dividing it by the speed; at zero speed only the
				// external value is used, which avoids a division by zero.
				float newDrag = inExtVal;
				if (rotorSpeedAtTime > 0) {
					newDrag += torque / rotorSpeedAtTime;
				}
				var dampingVar = dampingCurve.evaluate(rotorSpeedAtTime);
				// Presets the output as the power needed to hold the present speed, divided by the
				// full-output limit that saturationCurve gives at input 1.
				governedSpeed = (rotorSpeedAtTime * (rotorInertia + dampingVar) + newDrag) / saturationCurve.evaluate(1.0F, rotorSpeedAtTime);
				var liftVar = liftCurve.evaluate(rotorSpeedAtTime);
				var inertiaVar = inertiaCurve.evaluate(rotorSpeedAtTime);
				// preset the integral from the current governed speed
				integralTerm = (governedSpeed * inertiaVar) / (0.1F * liftVar * rotorSpeedSetpoint);
				// Seeds the filter with the power limit for the preset output.
				filteredLimit = saturationCurve.evaluate(governedSpeed, rotorSpeedAtTime);
			}
		} else {
			// governed; fall back to spinning up when the speed drops too far
			if (rotorSpeedAtTime < 0.5 * inSpeedSetpoint) {
				// Falling below half the setpoint, e.g. under 200 with a setpoint of 400,
				// re-enters spin-up, and enableCollective picks the fast speed ramp or the slow
				// output ramp.
				governorActive = true;
				if (enableCollective) {
					useCollective = true;
				} else {
					useCollective = false;
				}
			}
		}

		// Each branch below assigns this value, and after a final clamp at zero it is returned.
		float newRotorSpeed;
		// Fast ramp: the speed rises by targetRotorSpeed times 30 times collectiveScale per step,
		// e.g. 0.3 for 0.01 and 1, and outputPower keeps whatever it held from earlier steps.
		if (governorActive && useCollective && (inSpeedSetpoint > 0)) {
			// fast spin-up ramp
			newRotorSpeed = rotorSpeedAtTime
					+ targetRotorSpeed * 30 * collectiveScale;
			rotorSpeed = newRotorSpeed;
		} else {
			// damping rate at this speed
			float dampingVar = 0;
			// With shiftPlane the damping adds collectiveCurve and a cyclic term indexed by the
			// absolute Y of the forward vector; without it, the previous step's saturated flag
			// picks one of two curves.
			if (shiftPlane) {
				dampingVar +=
						collectiveCurve.evaluate(rotorSpeedAtTime);
				dampingVar +=
						cyclicCurve.evaluateAt(
								Math.abs(vehicle.getForward().getY()), rotorSpeedAtTime);
			} else {
				if (saturated) {
					dampingVar += normalCurve.evaluate(rotorSpeedAtTime);
				} else {
					dampingVar += alternateCurve.evaluate(rotorSpeedAtTime);
				}
			}
			float newDrag = inExtVal;
			if (rotorSpeedAtTime > 0) {
				newDrag += torque / rotorSpeedAtTime;
			}
			// Windup carried from the previous step adds to the acceleration.
			float rotorAccel = -rotorSpeedAtTime * (rotorDrag + dampingVar) - newDrag + windup;
			// the damping is left out when the rotor slows down
			if (rotorAccel < 0) {
				// E.g. speed 10, rotorDrag 0.1, damping 0.05, no drag or windup: -1.5 becomes
				// -1.0.
				rotorAccel += rotorSpeedAtTime * dampingVar;
			}
			// Explicit step scaled by targetRotorSpeed over the setpoint; rotorSpeedSetpoint must
			// be non-zero.
			float rotorSpeedTarget = rotorSpeedAtTime + targetRotorSpeed / rotorSpeedSetpoint * rotorAccel;
			if (rotorSpeedTarget < 0) {
				rotorSpeedTarget = 0;
			}
			// Power limit for the previous output at the present speed.
			var powerLimit = saturationCurve.evaluate(governedSpeed, rotorSpeedAtTime);
			var timeConstantVar = timeConstantCurve.evaluate(rotorSpeedAtTime);
			// First-order filter that closes a fraction targetRotorSpeed over timeConstantVar of
			// the gap each step, e.g. 0.01 over 0.5 closes 2 percent.
			filteredLimit += targetRotorSpeed / timeConstantVar * (powerLimit
					- filteredLimit);
			// keep the filtered limit between zero and the current limit
			if (filteredLimit > powerLimit) {
				filteredLimit = powerLimit;
			}
			if (filteredLimit < 0) {
				filteredLimit = 0;
			}
			// Power left after inertia losses on the stored speed and the drag term; the damping
			// loss is taken off only when some power is left.
			float leftDrag = filteredLimit - rotorSpeed * rotorInertia - newDrag;
			if (leftDrag >= 0) {
				leftDrag -= rotorSpeed * dampingCurve.evaluate(rotorSpeedAtTime);
			}
			float governorRequiredSpeed = rotorSpeed + targetRotorSpeed / rotorSpeedSetpoint * leftDrag;
			// An infinite result is replaced by zero before it is clamped between zero and the
			// overridden setpoint.
			if (Float.isInfinite(governorRequiredSpeed)) {
				governorRequiredSpeed = 0;
			}
			if (governorRequiredSpeed > inSpeedSetpoint) {
				governorRequiredSpeed = inSpeedSetpoint;
			}
			// always keep in range
			if (governorRequiredSpeed < 0) {
				governorRequiredSpeed = 0;
			}
			// When saturated, the speed is driven by the filtered limit instead and the windup is
			// dropped.
			saturated = rotorSpeedTarget < governorRequiredSpeed;
			if (saturated) {
				// Damping is subtracted only when the net is non-negative, as for the required
				// speed.
				float decel = -rotorSpeedAtTime * rotorInertia - newDrag + filteredLimit;
				if (decel >= 0) {
					decel -= rotorSpeedAtTime * dampingCurve.evaluate(rotorSpeedAtTime);
				}
				newRotorSpeed =
						rotorSpeedAtTime + targetRotorSpeed / rotorSpeedSetpoint * decel;
				if (newRotorSpeed < 0) {
					newRotorSpeed = 0;
				}
				rotorSpeed = newRotorSpeed;
				windup = 0;
			} else {
				// E.g. a target of 1.05 with phase 1.0 returns 1.0 and leaves a windup of 0.05
				// times the setpoint; at or below the ceiling the windup keeps its previous value.
				if (rotorSpeedTarget > phase) {
					rotorSpeedTarget -= phase;
					// the excess speed goes into the windup
					windup = rotorSpeedTarget * rotorSpeedSetpoint;
					rotorSpeedTarget = phase;
					phaseLatched = false;
				} else {
					if (!phaseLatched) {
						phaseLatched = true;
						// Redraws the ceiling once per excursion as basePhase less an amount
						// scaled from FastMath.randomFloat.
						phase = basePhase - 100 * FastMath.randomFloat() / 60 * 6.2831855F;
					}
				}
				newRotorSpeed = rotorSpeedTarget;
				rotorSpeed = governorRequiredSpeed;
			}
			// Full-output limit at the new speed; when it is not positive, the output is forced to
			// 1 and the integral is bled.
			float medial = saturationCurve.evaluate(1.0F, newRotorSpeed);

			if (medial > 0) {
				var liftVar2 = liftCurve.evaluate(newRotorSpeed);
				var InertiaVar2 = inertiaCurve.evaluate(newRotorSpeed);
				// PI law: the integral gathers the setpoint error on the stored speed, and the
				// output adds that error to the integral divided by the inertia curve, scaled by
				// lift and the setpoint.
				integralTerm += targetRotorSpeed * (inSpeedSetpoint - rotorSpeed);
				outputPower = 0.1F * liftVar2 * rotorSpeedSetpoint *
						((inSpeedSetpoint - rotorSpeed) + integralTerm / InertiaVar2);
				if (outputPower > 1.0F) {
					outputPower = 1.0F;
					// Anti-windup: when the output clips, the integral shrinks by targetRotorSpeed
					// times a tenth of itself, e.g. by 0.1 percent for 0.01.
					integralTerm -= targetRotorSpeed * 0.1F * integralTerm;
				}
				if (outputPower < 0) {
					outputPower = 0;
					integralTerm -= targetRotorSpeed * 0.1F * integralTerm;
				}
			} else {
				outputPower = 1.0F;
				integralTerm -= targetRotorSpeed * 0.1F * integralTerm;
			}
		}
		// Slow ramp: the output climbs by targetRotorSpeed times 0.3 times cyclicScale per step
		// with the integral held at zero; in every other case the output is outputPower.
		if (governorActive && !useCollective && (inSpeedSetpoint > 0)) {
			// slow spin-up ramp of the output
			governedSpeed += targetRotorSpeed * 0.3F * cyclicScale;
			integralTerm = 0;
		} else {
			governedSpeed = outputPower;
		}
		// keep the output in the range 0.0 - 1.0
		if (governedSpeed < 0) {
			governedSpeed = 0;
		}
		if (governedSpeed > 1) {
			governedSpeed = 1;
		}
		// keep rotor speed from falling below zero
		if (newRotorSpeed < 0) {
			newRotorSpeed = 0;
		}
		return newRotorSpeed;
	}

	@Override
	public final float getValue() {
		return rotorSpeed;
	}

	@Override
	public final boolean isEngaged() {
		// Reports the saturated flag; it is true after reset and does not change during the fast
		// ramp.
		return saturated;
	}

	@Override
	public final void setOutput(float val) {
		// The next update reads this value in its spin-up test and in the PI error.
		this.rotorSpeed = val;
	}

}

/*
 * Models a drive feeding two outputs, A and B, that share one torque value, torqueOut. Each update
 * first lets A and B coast from their inputs under stiffness and load. It then computes a
 * candidate shared torque capped by torqueScale and the tabulated curve, and marks a side engaged
 * when its coasting value is below that candidate. Engaged sides are driven from the curve, and
 * the smaller of the two outputs becomes the new torqueOut. The table is built as in
 * SingleTorqueServo, and the fault hooks act on torqueScale.
 */
package net.ZaldeVel.rotor;

public final class TorqueServo implements FaultControl {
	private float[] angleTable;

	private float[] torqueTable;

	private int tableSize;

	private float inertiaA;

	private float inertiaB;

	private float timeStep;

	private float slipLimit;

	private float stiffness;

	private float tolerance;

	private final float halfFactor;

	private float torqueOut;

	private boolean engagedA;

	private boolean engagedB;

	private boolean disabledA;

	private boolean frictionMode;

	private float positionB;

	private float positionA;

	public TorqueServo(float[] torques, float toleranceBase, float ratio, float inertiaA, float inertiaB, float maxSlip, float stiffness, float timeStep) {
		this.halfFactor = 0.5F;
		this.inertiaA = inertiaA;
		this.inertiaB = inertiaB;
		this.stiffness = stiffness;
		// Example: maxSlip 5 and stiffness 2 give 3. When the difference is not positive,
		// 0.1*stiffness is used instead.
		this.slipLimit = maxSlip - stiffness;
		if (this.slipLimit <= 0.0F) {
			this.slipLimit = 0.1F * stiffness;
		}

		this.timeStep = timeStep;
		this.tolerance = 0.01F * toleranceBase;
		int length;
		// Input must hold pairs; an odd count prints a message and ends the JVM.
		if ((length = torques.length) % 2 == 1) {
			System.err.println("Odd number of torque numbers");
			System.exit(1);
		}

		boolean changed = true;

		// Bubble sort over pairs by first value, done in place on the caller's array.
		while (changed) {
			changed = false;

			for (int idx = 0; idx < length - 2; idx += 2) {
				if (torques[idx] > torques[idx + 2]) {
					float tmpA = torques[idx];
					torques[idx] = torques[idx + 2];
					torques[idx + 2] = tmpA;
					float tmpB = torques[idx + 1];
					torques[idx + 1] = torques[idx + 3];
					torques[idx + 3] = tmpB;
					changed = true;
				}
			}
		}

		// Adds guard rows at angle -10, holding the first torque, and at 1.0E7, holding zero
		// torque.
		this.tableSize = length / 2 + 2;
		this.angleTable = new float[this.tableSize];
		this.torqueTable = new float[this.tableSize];
		this.angleTable[0] = -10.0F;
		this.torqueTable[0] = torques[1];

		for (int idx = 1; idx < this.tableSize - 1; ++idx) {
			// Scales the value by pi/30 and divides by ratio; for example, 3000 with ratio 10
			// gives about 31.4.
			this.angleTable[idx] = torques[2 * (idx - 1)] / 30.0F * 3.1415927F / ratio;
			this.torqueTable[idx] = torques[2 * (idx - 1) + 1];
		}

		this.angleTable[this.tableSize - 1] = 1.0E7F;
		this.torqueTable[this.tableSize - 1] = 0.0F;
		this.reset();
	}

	public final void reset() {
		this.torqueOut = 0.0F;
		this.positionB = 0.0F;
		this.positionA = 0.0F;
		this.engagedA = true;
		this.engagedB = true;
		this.disabledA = false;
		this.frictionMode = false;
	}

	/**
	 * Linear interpolation between the first table entry above angle and the entry before it. If
	 * angle is above every entry, rows 0 and 1 are used.
	 */
	private float interpolateTorque(float angle) {
		int lower = 0;
		int upper = 1;

		for (int idx = 1; idx < this.tableSize; ++idx) {
			if (angle < this.angleTable[idx]) {
				lower = idx - 1;
				upper = idx;
				break;
			}
		}

		return this.torqueTable[lower] + (angle - this.angleTable[lower]) / (this.angleTable[upper] - this.angleTable[lower]) * (this.torqueTable[upper] - this.torqueTable[lower]);
	}

	/**
	 * breaks the drive, its torque limit becomes zero
	 */
	@Override
	public final void disable() {
		this.disabledA = true;
	}

	/**
	 * repairs the drive
	 */
	@Override
	public final void enable() {
		this.disabledA = false;
	}

	/**
	 * enables friction mode, reducing max. torque
	 */
	@Override
	public final void enableFriction() {
		this.frictionMode = true;
	}

	/**
	 * disables friction mode, restoring original max. torque
	 */
	@Override
	public final void disableFriction() {
		this.frictionMode = false;
	}

	/**
	 * advances both outputs by one step; the shared torque is limited by torqueScale
	 * @param resetFlag if set, both outputs and the limit are forced to zero
	 */
	public final void update(float positionA, float positionB, float torqueScale, float driveA, float driveB, float loadA, float loadB, boolean resetFlag) {
		// Both positions come from the arguments on each call, not from the previous update.
		this.positionA = positionA;
		this.positionB = positionB;
		if (this.disabledA) {
			torqueScale = 0.0F;
		}

		if (this.frictionMode) {
			torqueScale *= 0.75F;
		}

		if (resetFlag) {
			this.positionA = 0.0F;
			this.positionB = 0.0F;
			torqueScale = 0.0F;
		}

		float forceA = driveA;
		// Load is divided by position only when position is positive, so a zero position never
		// divides.
		if (this.positionA > 0.0F) {
			forceA = driveA + loadA / this.positionA;
		}

		// Coasting step for A with no drive torque. For example, positionA 10, dt 0.01, inertiaA
		// 0.1, stiffness 1 and forceA 2 give 10 + 0.1*(-12) = 8.8. xB is the same for B.
		float xA = this.positionA + this.timeStep / this.inertiaA * (-this.positionA * this.stiffness - forceA);
		float forceB = driveB;
		if (this.positionB > 0.0F) {
			forceB = driveB + loadB / this.positionB;
		}

		float xB = this.positionB + this.timeStep / this.inertiaB * (-this.positionB * this.stiffness - forceB);
		// When torqueOut is 0 the divisor is 0 and the result is infinite; the check below turns
		// that into 0.
		float torqueLimited = this.torqueOut + this.timeStep / (0.001F * (this.inertiaA + this.inertiaB) * (0.0F - this.torqueOut * 0.001F * (this.inertiaA + this.inertiaB)) / this.halfFactor);
		if (Float.isInfinite(torqueLimited)) {
			torqueLimited = 0.0F;
		}

		// Below torqueScale, the candidate is stepped again with drive torque from the curve at
		// torqueOut and combined inertia 0.001*(inertiaA+inertiaB), then capped at torqueScale.
		if (torqueLimited < torqueScale) {
			float xCap = this.interpolateTorque(this.torqueOut);
			torqueLimited = this.torqueOut + this.timeStep / (0.001F * (this.inertiaA + this.inertiaB)) * (xCap - this.torqueOut * 0.001F * (this.inertiaA + this.inertiaB) / this.halfFactor);
			if (torqueLimited > torqueScale) {
				torqueLimited = torqueScale;
			}
		}

		// The shared candidate is never negative.
		if (torqueLimited < 0.0F) {
			torqueLimited = 0.0F;
		}

		// A side is engaged only when its coasting value is below the shared candidate.
		if (xA < torqueLimited) {
			this.engagedA = true;
		} else {
			this.engagedA = false;
		}

		if (xB < torqueLimited) {
			this.engagedB = true;
		} else {
			this.engagedB = false;
		}

		float outA;
		float outB;
		if (this.engagedA || this.engagedB) {
			// Engaging both sides adds a second stiffness and inertiaB to the sums.
			float slipConstant = this.slipLimit + this.stiffness;
			// inertiaSum starts from the engaged side's inertia, so with only B engaged it is
			// inertiaB.
			float inertiaSum = this.engagedA ? this.inertiaA : this.inertiaB;
			if (this.engagedA && this.engagedB) {
				slipConstant += this.stiffness;
				inertiaSum += this.inertiaB;
			}

			// Drive torque is read once from the curve at the previous torqueOut and used for both
			// sides.
			float driveTorque = this.interpolateTorque(this.torqueOut);
			if (this.engagedA) {
				// The slipConstant and forceB terms are multiplied by zero, so each engaged side
				// moves by dt/inertiaSum*driveTorque. For example, dt 0.01, inertiaSum 0.2 and
				// driveTorque 4 add 0.2.
				this.positionA += this.timeStep / inertiaSum * (driveTorque - 0.0F * this.positionA * slipConstant - forceB * 0.0F);
				// Near zero the side is pulled down by a further 4*timeStep, then clamped into 0
				// to torqueScale.
				if (this.positionA <= this.tolerance) {
					this.positionA -= this.timeStep * 4.0F;
				}

				if (this.positionA >= torqueScale) {
					this.positionA = torqueScale;
				}

				if (this.positionA < 0.0F) {
					this.positionA = 0.0F;
				}

				outA = this.positionA;
			} else {
				// A disengaged side keeps its coasting value as position but reports the shared
				// candidate as its output.
				this.positionA = xA;
				outA = torqueLimited;
			}

			if (this.engagedB) {
				this.positionB += this.timeStep / inertiaSum * (driveTorque - 0.0F * this.positionB * slipConstant - forceB * 0.0F);
				if (this.positionB <= this.tolerance) {
					this.positionB -= this.timeStep * 4.0F;
				}

				if (this.positionB >= torqueScale) {
					this.positionB = torqueScale;
				}

				if (this.positionB < 0.0F) {
					this.positionB = 0.0F;
				}

				outB = this.positionB;
			} else {
				this.positionB = xB;
				outB = torqueLimited;
			}
		} else {
			this.positionA = xA;
			outA = torqueLimited;
			this.positionB = xB;
			outB = torqueLimited;
		}

		// torqueOut becomes the smaller output, so the weaker side sets the shared value used in
		// the next update.
		if (outB < outA) {
			this.torqueOut = outB;
		} else {
			this.torqueOut = outA;
		}

	}

	/**
	 * returns the output torque
	 */
	public final float getTorqueOut() {
		return this.torqueOut;
	}

	/**
	 * returns servo B position
	 */
	public final float getPositionB() {
		return this.positionB;
	}

	/**
	 * returns servo A position
	 */
	public final float getPositionA() {
		return this.positionA;
	}

	/**
	 * returns whether side B is driven
	 */
	public final boolean isEngagedB() {
		return this.engagedB;
	}

	/**
	 * returns whether side A is driven
	 */
	public final boolean isEngagedA() {
		return this.engagedA;
	}
}

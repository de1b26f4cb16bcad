/*
 * Models one drive whose output follows a torque curve tabulated against output, with inertia,
 * damping and load, capped by a limit given on each call. The constructor sorts the input pairs by
 * their first number and scales those numbers with ratio into a lookup table padded with guard
 * rows. stepTorque interpolates the table on every step. The fault hooks zero the limit (disable)
 * or cut it to 75 percent (friction).
 */
package net.ZaldeVel.rotor;

public final class SingleTorqueServo implements FaultControl {
	private float[] angleTable;

	private float[] torqueTable;

	private int tableSize;

	private float inertia;

	private float timeStep;

	private float damping;

	private float tolerance;

	private float output;

	private boolean disabled;

	private boolean frictionOn;

	public SingleTorqueServo(float[] torques, float toleranceBase, float ratio, float inertia, float damping, float timeStep) {
		this.inertia = inertia;
		this.damping = damping;
		this.timeStep = timeStep;
		this.tolerance = 0.01F * toleranceBase;
		int length;
		// Input must hold pairs; an odd count prints a message and ends the JVM.
		if ((length = torques.length) % 2 == 1) {
			System.err.println("Odd number of torque numbers");
			System.exit(1);
		}

		boolean changed = true;

		// Bubble sort over pairs by first value, done in place, so the caller's array is
		// reordered.
		while (changed == true) {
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

		// Two guard rows are added: angle -10 repeats the first torque below the table, and 1.0E7
		// with zero torque sits above it. For example, 4 input numbers give tableSize 4.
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
		this.output = 0.0F;
		this.disabled = false;
		this.frictionOn = false;
	}

	/**
	 * breaks the drive, its limit becomes zero
	 */
	@Override
	public final void disable() {
		this.disabled = true;
	}

	/**
	 * repairs the drive
	 */
	@Override
	public final void enable() {
		this.disabled = false;
	}

	/**
	 * enables friction mode, reducing max. torque
	 */
	@Override
	public final void enableFriction() {
		this.frictionOn = true;
	}

	/**
	 * disables friction mode, restoring original max. torque
	 */
	@Override
	public final void disableFriction() {
		this.frictionOn = false;
	}

	/**
	 * advances the output by one step, limited by limit
	 * @param resetFlag if set, output and limit are forced to zero
	 */
	public final float stepTorque(float position, float limit, float load, float loadRate, boolean resetFlag) {
		if (limit < 0.0F) {
			limit = 0.0F;
		}

		// Output is taken from position on every call, so the caller carries the state between
		// steps.
		this.output = position;
		if (this.disabled) {
			limit = 0.0F;
		}

		if (this.frictionOn) {
			limit *= 0.75F;
		}

		if (resetFlag) {
			this.output = 0.0F;
			limit = 0.0F;
		}

		float xB = 0.0F;
		// The table is looked up only while output is below the limit; at or above it, the curve
		// torque xB stays 0.
		if (!(this.output >= limit)) {
			float lookup = this.output;
			int lower = 0;
			int upper = 1;

			// Linear search for the first angle above output; lower and upper bracket it for the
			// interpolation.
			for (int idx = 1; idx < this.tableSize; ++idx) {
				if (lookup < this.angleTable[idx]) {
					lower = idx - 1;
					upper = idx;
					break;
				}
			}

			xB = this.torqueTable[lower] + (lookup - this.angleTable[lower]) / (this.angleTable[upper] - this.angleTable[lower]) * (this.torqueTable[upper] - this.torqueTable[lower]);
		}

		float forceA = load;
		if (this.output > 0.0F) {
			// Load rate is divided by output only when output is positive, so zero output never
			// divides.
			forceA = load + loadRate / this.output;
		}

		float voidPos = limit - this.output;
		// Explicit Euler step. For example, dt 0.01, inertia 0.1, torque 5, damping 1, output 2
		// and load 1 give 2 + 0.1*(5-2-1) = 2.2.
		this.output += this.timeStep / this.inertia * (xB - this.output * this.damping - forceA);
		// Near zero, output is pulled down by a further 4*timeStep so the clamp below settles it
		// at 0.
		if (this.output <= this.tolerance) {
			this.output -= this.timeStep * 4.0F;
		}

		// Capped at the limit only if output started at or below it; an output that began above
		// the limit keeps its stepped value.
		if (this.output >= limit && voidPos >= 0.0F) {
			this.output = limit;
		}

		if (this.output < 0.0F) {
			this.output = 0.0F;
		}

		return this.output;
	}
}

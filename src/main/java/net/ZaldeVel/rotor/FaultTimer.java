/*
 * Counts time toward a random trigger for one failure index. When the trigger passes it calls
 * injectFault; if repeating, it calls clearFault after recoverTime and then draws a new trigger.
 * faulted true means the next trigger injects, and false means it clears. An unarmed timer gets a
 * trigger of Float.MAX_VALUE, and advance skips it.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.math2.RandomTable;

public final class FaultTimer {
	private FaultListener listener;

	private int servoIndex;

	private float baseInterval;

	private float intervalSpread;

	private float recoverTime;

	private boolean repeating;

	private boolean armed;

	private float elapsed;

	private float nextTrigger;

	private boolean faulted;

	public FaultTimer(int servoIndex, FaultInjector listener) {
		this.servoIndex = servoIndex;
		this.listener = listener;
		this.faulted = true;
	}

	/**
	 * compute next trigger duration
	 */
	private void scheduleNext() {
		if (this.armed) {
			float random = RandomTable.next();
			// Example: base 60, spread 30 and random 0.5 give a trigger at 75.
			this.nextTrigger = this.baseInterval + random * this.intervalSpread;
		} else {
			this.nextTrigger = Float.MAX_VALUE;
		}

		this.elapsed = 0.0F;
	}

	public final void reset() {
		this.faulted = true;
		this.scheduleNext();
	}

	/**
	 * update configuration and rearm timer
	 */
	public final void configure(boolean armed, float baseInterval, float intervalSpread, boolean repeating, float recoverTime) {
		this.baseInterval = baseInterval;
		this.intervalSpread = intervalSpread;
		this.repeating = repeating;
		this.armed = armed;
		this.recoverTime = recoverTime;
		this.scheduleNext();
	}

	/**
	 * advance timer, issue fault/clear callbacks
	 * @param dt elapsed time
	 */
	public final void advance(float dt) {
		if (this.armed) {
			this.elapsed += dt;
			// The test is strictly greater. With dt 1 and trigger 3, the callback fires on the
			// fourth advance.
			if (this.elapsed > this.nextTrigger) {
				if (this.faulted) {
					this.listener.injectFault(this.servoIndex);
					if (this.repeating) {
						// The next trigger is set to recoverTime, so the clear fires once elapsed
						// exceeds the configured failure duration.
						this.nextTrigger = this.recoverTime;
						this.faulted = false;
						this.elapsed = 0.0F;
					} else {
						// One-shot: the fault stays until reset or configure draws a new trigger;
						// neither of them calls clearFault.
						this.nextTrigger = Float.MAX_VALUE;
					}
				} else {
					this.listener.clearFault(this.servoIndex);
					this.faulted = true;
					this.scheduleNext();
				}

			}
		}
	}
}

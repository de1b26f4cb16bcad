/*
 * Schedules and applies simulated failures. It keeps one FaultTimer per configured failure type,
 * and tick drives them; each timer calls back injectFault or clearFault with its own index.
 * Indices 0 to 9 map to faults on the rotor servos, tail servo, belt, drive or controller, and
 * other indices are ignored. Settings come from the FailureSettings singleton and are reloaded on
 * reset only when its auto-save flag is set, which reset then clears. tick adds timeStep to a
 * clock and advances the timers only after a full time unit has built up, passing them the whole
 * gap.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.math2.RandomTable;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.FailureSettings;

public final class FaultInjector implements FaultListener {
	private int servoCount;

	private FaultTimer[] timers;

	private float elapsed;

	private float lastTick;

	private float timeStep;

	private boolean running;

	private BladeHarmonics servos;

	private RateLimiter tailServo;

	private FaultControl faults;

	private WheelDynamics controller;

	private BeltDrive belt;

	public FaultInjector(BladeHarmonics rotor, RateLimiter tail, FaultControl engine, WheelDynamics controller, RotorModel belt, float timeStep) {
		this.timeStep = timeStep;
		this.servos = rotor;
		this.tailServo = tail;
		this.faults = engine;
		this.controller = controller;
		this.belt = belt;
		FailureSettings.getInstance();
		this.servoCount = FailureSettings.getFailureCount();
		// One timer per failure type, with the same index as the event number passed to
		// injectFault and clearFault.
		this.timers = new FaultTimer[this.servoCount];

		for (int idx = 0; idx < this.servoCount; ++idx) {
			this.timers[idx] = new FaultTimer(idx, this);
		}

		// Settings are loaded before reset, so each timer is configured first and then drawn a
		// fresh trigger with its elapsed time at zero.
		this.refreshFromSource();
		this.reset();
	}

	/**
	 * reset and apply settings if pending
	 */
	public final void reset() {
		// A reload happens only while the auto-save flag is set. Clearing the flag makes later
		// resets keep the current timer configuration.
		if (FailureSettings.getInstance().isAutoSave()) {
			this.refreshFromSource();
			FailureSettings.getInstance().setAutoSave(false);
		}

		this.elapsed = 0.0F;
		this.lastTick = 0.0F;

		for (int idx = 0; idx < this.servoCount; ++idx) {
			this.timers[idx].reset();
		}

	}

	/**
	 * load all settings from current FailureSettings
	 */
	private void refreshFromSource() {
		// running comes from the report-pending flag. When it is false, tick does nothing and no
		// fault ever fires.
		this.running = FailureSettings.getInstance().isReportPending();

		for (int idx = 0; idx < this.servoCount; ++idx) {
			// The alarm flag is inverted into repeating. A failure without alarm injects and then
			// clears after its duration; a failure with alarm fires once and stays.
			this.timers[idx].configure(FailureSettings.getInstance().isFailureEnabled(idx), FailureSettings.getInstance().getFailureTimeout(idx), FailureSettings.getInstance().getFailureRate(idx), true ^ FailureSettings.getInstance().isFailureAlarm(idx), FailureSettings.getInstance().getFailureDuration(idx));
		}

	}

	/**
	 * advances all timers, at most once per time unit
	 */
	public final void tick() {
		if (this.running) {
			this.elapsed += this.timeStep;
			// Timers advance only once a full time unit has built up. For example, with timeStep
			// 0.25 every fourth tick advances them by 1.0.
			if (this.elapsed - this.lastTick >= 1.0F) {
				for (int idx = 0; idx < this.servoCount; ++idx) {
					this.timers[idx].advance(this.elapsed - this.lastTick);
				}

				// lastTick marks where the next gap starts, so accumulated time is neither lost
				// nor counted twice.
				this.lastTick = this.elapsed;
			}
		}

	}

	@Override
	public final void injectFault(int event) {
		switch (event) {
			case 0:
				// Picks one of servos 0-2 and keeps the index so clearFault repairs the same
				// element. A body without swashplate servos (the tricopter) has none to break.
				int servo = (int) (3.0F * RandomTable.next());
				if (this.servos != null) {
					this.servos.stepIndex = servo;
					// A break calls holdValue on the element, while a friction fault calls
					// startRamp on an element chosen through sampleIndex. Because the two indices
					// are separate, both faults can be active on different servos and each can be
					// undone on its own.
					this.servos.ratelimiterElements[this.servos.stepIndex].holdValue();
					ConsoleLog.getInstance().addLine("Servo " + servo + " broken");
				}
				break;
			case 1:
				servo = (int) (3.0F * RandomTable.next());
				if (this.servos != null) {
					this.servos.sampleIndex = servo;
					this.servos.ratelimiterElements[this.servos.sampleIndex].startRamp();
					ConsoleLog.getInstance().addLine("Servo " + servo + " friction");
				}
				break;
			case 2:
				if (this.tailServo != null) {
					this.tailServo.holdValue();
					ConsoleLog.getInstance().addLine("Tail Servo broken");
				}
				break;
			case 3:
				if (this.tailServo != null) {
					this.tailServo.startRamp();
					ConsoleLog.getInstance().addLine("Tail Servo friction");
				}
				break;
			case 4:
				if (this.belt != null) {
					this.belt.wearOut();
					ConsoleLog.getInstance().addLine("Belt wearaout");
					break;
				}
				break;
			case 5:
				if (this.belt != null) {
					this.belt.breakBelt();
					ConsoleLog.getInstance().addLine("Belt break");
					break;
				}
				break;
			case 6:
				// Events 6 to 9 use faults and controller with no null check, so both must be set
				// whenever those events are enabled.
				this.faults.enableFriction();
				ConsoleLog.getInstance().addLine("Main gear wearout");
				break;
			case 7:
				this.faults.disable();
				ConsoleLog.getInstance().addLine("Engine broken");
				break;
			case 8:
				this.controller.lock();
				ConsoleLog.getInstance().addLine("Controller fault");
				break;
			case 9:
				// Fail-safe variant: locks the controller and also disables the drive.
				this.controller.lock();
				this.faults.disable();
				ConsoleLog.getInstance().addLine("Controller fault (fail safe)");
				break;
		}

	}

	@Override
	public final void clearFault(int event) {
		// Each case undoes the matching injectFault case. Null servo, tail or belt references are
		// skipped the same way.
		switch (event) {
			case 0:
				if (this.servos != null) {
					this.servos.ratelimiterElements[this.servos.stepIndex].releaseHold();
				}
				break;
			case 1:
				if (this.servos != null) {
					this.servos.ratelimiterElements[this.servos.sampleIndex].stopRamp();
				}
				break;
			case 2:
				if (this.tailServo != null) {
					this.tailServo.releaseHold();
				}
				break;
			case 3:
				if (this.tailServo != null) {
					this.tailServo.stopRamp();
				}
				break;
			case 4:
				if (this.belt != null) {
					this.belt.restoreWear();
					break;
				}
				break;
			case 5:
				if (this.belt != null) {
					this.belt.repairBelt();
					break;
				}
				break;
			case 6:
				this.faults.disableFriction();
				break;
			case 7:
				this.faults.enable();
				break;
			case 8:
				this.controller.unlock();
				break;
			// Clearing event 9 re-enables the drive even while event 7's engine fault is still
			// active.
			case 9:
				this.controller.unlock();
				this.faults.enable();
		}

	}
}

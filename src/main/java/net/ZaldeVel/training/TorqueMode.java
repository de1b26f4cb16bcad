/*
 * Training mode on top of TrackingCameraBase that sets the inherited rate each step from a chosen
 * torque amount, optionally making it swing back and forth. loadSettings maps stored
 * TrainingSettings indices through three option tables into inherited fields, then runs the base
 * helpers; it runs on construction and again in onStart. onEnter and onStart put a Helicopter body
 * under external control, pass its X and Z to setLimits and reset it. onEnter also starts time
 * tracking, shows the area effect and sets the flight mode to TORQUE. onExit undoes those steps.
 * As TrainingCallback it pairs with the TorquePopup through MODE_WALK.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.terrain.Alerts;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TorquePopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class TorqueMode extends TrackingCameraBase implements TrainingCallback, FlightMode {
	private boolean active;
	

	/**
	 * Indexed by the stored torque height setting; twelve entries, valid indices 0 to 11, with no
	 * clamping.
	 */
	private float[] offsetOptions = new float[] 
			{1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f, 6f, 8f, 10f, 15f, 20f};
	
	/**
	 * Indexed by the stored torque view setting; eight entries, so valid indices are 0 to 7.
	 */
	private float[] headingOptions = new float[] 
			{0f, 1.5707964f, 3.1415927f, 
			4.712389f, 5.4977875f, 
			0.7853982f, 2.3561945f, 3.926991f};
	
	private float torqueAmount;
	
	/**
	 * Indexed by the stored torque speed setting; seventeen entries, and loadSettings clamps
	 * larger indices to the last entry.
	 */
	private float[] torqueOptions = new float[] 
			{0f, 0.10471976f, 0.20943952f, 0.31415927f, 0.41887903f, 0.5235988f, 
	        0.62831855f, 1.0471976f, 1.5707964f, 2.0943952f, 3.1415927f, 4.1887903f, 6.2831855f,
	        8.377581f, 12.566371f, 16.755161f, 25.132742f};

	private FlightSimulation vehicle;

	public TorqueMode(Point3f worldPosition2, Vector3f forward, Vector3f side, Matrix3f rot, Vector3f up) {
		super(worldPosition2, forward, side, rot, up);
		loadSettings();
		active = false;
	}
	

	@Override
	public final void applyForces() {
		updateMotion(false);
		// maxSpeed grows by 0.001 on each call and serves as the clock for the cosine below.
		maxSpeed += 0.001f;
		// with reversing enabled the torque swings back and forth over time
		if(Math.abs(torqueAmount) > 0f && TrainingSettings.getInstance().isTorqueReverse()) {
			// The rate swings between plus and minus torqueAmount. With torqueAmount 0.5235988 the
			// rate is the full amount when maxSpeed is 0. When maxSpeed reaches 12 the cosine
			// argument is about 1.5708, so the rate is near zero.
			rate = FastMath.cos(torqueAmount * maxSpeed * 0.25f) * torqueAmount;
		}
		else
			rate = torqueAmount;
	}
	
	public final void setVehicle(FlightSimulation vehicle2) {
		this.vehicle = vehicle2;
	}
	
	@Override
	public final void showPopup(FlightSimulation simulation) {
		// Locks the mode toggle, then opens the popup with MODE_WALK's current state and this
		// object as the callback for onStart and onClose.
		ModeToggle.getInstance().lock();
		new TorquePopup(simulation, TrainingManager.
				getInstance().isModeActive(TrainingManager.MODE_WALK),
				this);
	}
	
	private void loadSettings() {
		// The four control flags are copied as they stand: pitch to enabledA, nick to enabledB,
		// roll to enabledC and yaw to enabledD.
		this.enabledA = TrainingSettings.getInstance().isTorquePitchControl();
		this.enabledC = TrainingSettings.getInstance().isTorqueRollControl();
		this.enabledB = TrainingSettings.getInstance().isTorqueNickControl();
		this.enabledD = TrainingSettings.getInstance().isTorqueYawControl();
		this.offset = offsetOptions[TrainingSettings.getInstance().getTorqueHeight()];
		this.headingOffset = headingOptions[TrainingSettings.getInstance().getTorqueView()];
		this.level = TrainingSettings.getInstance().getTorqueArea();
		int index = TrainingSettings.getInstance().getTorqueSpeed();
		// Example: a stored speed index of 20 is clamped to 16, giving 25.132742, which becomes
		// -25.132742 when the inverted setting is on.
		if(index >= torqueOptions.length)
			index = torqueOptions.length - 1;
		torqueAmount = torqueOptions[index] * 
				(TrainingSettings.getInstance().isTorqueInverted() ? -1 : 1);
		mode = TrainingSettings.getInstance().getTorqueAlgorithm();
		// Ticks the controlled base once, if it is Tickable, before the inherited helpers below
		// run.
		if(controlledBase != null && controlledBase instanceof Tickable) {
			Tickable tickable = (Tickable)this.controlledBase;
			tickable.tick();
		}
		updateOffset();
		setArrivalRadius(this.level);
		wrapHeading();
		resetGains();

	}


	@Override
	public final boolean onEnter() {
		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(true);
			}
			Vector3f v = base.getPosition();
			// X and Z are read before reset and passed to setLimits.
			setLimits(v.getX(), v.getZ());
			
			base.reset();
		}
		// Starts time tracking, shows the effect for the configured area level, raises the state
		// flag and sets the global flight mode to TORQUE; onExit reverses each of these.
		TrainingManager.getInstance().trackWalkTime2(true);
		TrainingManager.getInstance().showEffect(this.level);
		TrainingManager.getInstance().setStateFlag(true);
		FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.TORQUE);
		return true;
	}


	@Override
	public final void onExit() {
		// Stops tracking, hides alerts, clears the flag and refreshes the TORQUE flight mode, and
		// only then releases external control and resets the body.
		TrainingManager.getInstance().trackWalkTime2(false);
		Alerts.getInstance().hide();
		TrainingManager.getInstance().setStateFlag(false);
		FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.TORQUE);
		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(false);
			}
			base.reset();
		}
	}
	@Override
	public final void onStart() {
		// Reloads settings, forces MODE_WALK on and requests a pause, then prepares the body as
		// onEnter does, without the tracking and flight-mode steps.
		active = false;
		loadSettings();
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_WALK);
		GameLoop.getInstance().requestPause();
		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(true);
			}
			Vector3f v = base.getPosition();
			setLimits(v.getX(), v.getZ());
			base.reset();
		}
	}
	@Override
	public final void onClose() {
		// Switches MODE_WALK off, releases external control of a Helicopter body and resets the
		// body.
		active = false;
		TrainingManager.getInstance().setMode(TrainingManager.MODE_WALK, active);

		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(false);
				
			}
			base.reset();
		}
	}
}

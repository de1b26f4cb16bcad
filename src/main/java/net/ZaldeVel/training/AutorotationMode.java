/*
 * Training mode that holds the helicopter body in place. Each applyForces call sets its height to
 * a chosen preset plus extraHeight, and also sets X and Z to the values in velocityX and velocityZ
 * unless the settings fix height only. onEnter and onStart put a Helicopter body under external
 * control, capture its X and Z and reset it, and onExit releases control. As TrainingCallback it
 * receives onStart and onClose from the SpinPopup that showPopup opens, and switches MODE_SPIN in
 * TrainingManager. setVehicle must be called before any method that touches the vehicle.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.SpinPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.vecmath2.Vector3f;

public final class AutorotationMode implements TrainingCallback, FlightMode {
	private boolean active;
	
	private FlightSimulation vehicle;
	


	/**
	 * Indexed by the stored height setting. heightLabels holds the text for the same index, so
	 * both arrays must keep nine entries in the same order. An index outside 0 to 8 throws
	 * ArrayIndexOutOfBoundsException in loadSettings.
	 */
	private float[] heightOptions = new float[] 
			{1f, 1.5f, 1.8f, 2f, 3f, 5f, 10f, 20f, 50f};

	private float height;
	
	private boolean speedLocked;
	
	private String[] heightLabels = new String[]
			{"1 m", "1.5 m", "1.8 m", "2 m", "3 m", "5 m", "10 m", "20 m", "50 m"};
	
	private float velocityX;
	private float extraHeight;
	private float velocityZ;
	
	public AutorotationMode() {
		active = false;
		loadSettings();
		
	}

	/**
	 * The value becomes extraHeight, which applyForces adds to the preset height.
	 */
	public final void setSensitivity(float height2) {
		this.extraHeight = height2;
	}
	
	/**
	 * Stores horizontal coordinates rather than speeds; onEnter and onStart pass in the body's
	 * current X and Z.
	 */
	public final void setVelocity(float x, float z) {
		this.velocityX = x;
		this.velocityZ = z;
	}

	public final void setVehicle(FlightSimulation vehicle2) {
		this.vehicle = vehicle2;
	}
	
	@Override
	public final void applyForces() {
		if(vehicle.getHelicopter() == null)
			return;
		vehicle.getHelicopter().getVehicleBase().setPositionComponent(1, extraHeight + height);
		// the horizontal axes are only held when the height alone is not fixed
		if(!speedLocked) {
			vehicle.getHelicopter().getVehicleBase().setPositionComponent(0, velocityX);
			vehicle.getHelicopter().getVehicleBase().setPositionComponent(2, velocityZ);
		}
	}

	@Override
	public final void showPopup(FlightSimulation simulation) {
		// Locks the mode toggle, then opens the popup with MODE_SPIN's current state, this object
		// as the callback and the height labels.
		ModeToggle.getInstance().lock();
		new SpinPopup(simulation, TrainingManager.
				getInstance().isModeActive(TrainingManager.MODE_SPIN),
				this, heightLabels);
	}
	
	private void loadSettings() {
		// Runs from the constructor and again in onStart, so the choices made in the popup take
		// effect on start.
		height = heightOptions[TrainingSettings.
		                       getInstance().getNoCollectiveHeight()];
		speedLocked = TrainingSettings.
				getInstance().isNoCollectiveOnlyHeightFixed();
	}

	@Override
	public final void resetState() {
		
	}

	@Override
	public final boolean onEnter() {
		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(true);
			}
			// The position is read before reset, so the held X and Z are where the body was on
			// entry.
			Vector3f v = base.getPosition();
			setVelocity(v.getX(), v.getZ());
			
			base.reset();
		}
		return true;
	}


	@Override
	public final void onExit() {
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
		// Reloads settings, forces MODE_SPIN on and requests a pause, then prepares the body the
		// same way onEnter does.
		active = false;
		loadSettings();
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_SPIN);
		GameLoop.getInstance().requestPause();
		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			if(base instanceof Helicopter) {
				Helicopter copter = (Helicopter)base;
				copter.setExternalControl(true);
			}
			Vector3f v = base.getPosition();
			setVelocity(v.getX(), v.getZ());
			base.reset();
		}
	}

	@Override
	public final void onClose() {
		// Switches MODE_SPIN off in TrainingManager and resets the body when there is one.
		active = false;
		TrainingManager.getInstance().setMode(TrainingManager.MODE_SPIN, active);

		if(vehicle.getHelicopter() != null) {
			VehicleBase base = vehicle.getHelicopter().getVehicleBase();
			base.reset();
		}
	}
}

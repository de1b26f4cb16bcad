/*
 * Holds the controlled vehicle at a chosen height each step. applyForces sets position component 1
 * to offsetY plus the selected distance and clears that velocity component; unless fixed is set,
 * it also pins components 0 and 2 to offsetX and offsetZ. The offsets come from setSensitivity and
 * setLimits, and the distance comes from a table indexed by a stored setting. onEnter and onExit
 * do nothing, while onStart and onClose switch MODE_PUSH and reset the vehicle.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.training.NoPitchPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

public final class ZoomCamera implements TrainingCallback, FlightMode
{

	private boolean suspended;
	private FlightSimulation heli;
	private float distance;
	private boolean fixed;
	private float offsetX;
	private float offsetY;
	private float offsetZ;
	private float[] distances = {1.0f, 1.5f, 1.8f, 2.0f, 3.0f, 5.0f, 10.0f, 20.0f, 50.0f};
	/**
	 * The labels match distances entry for entry and are handed to the popup, so both arrays must
	 * keep the same length and order; the height index must be 0 to 8.
	 */
	private String[] labels = {"1 m", "1.5 m", "1.8 m", "2 m", "3 m", "5 m", "10 m", "20 m", "50 m"};

	public ZoomCamera()
	{
		suspended = false;
		loadSettings();
	}

	public final void setSensitivity(float value)
	{
		offsetY = value;
	}

	public final void setLimits(float x, float z)
	{
		offsetX = x;
		offsetZ = z;
	}

	public final void setHeli(FlightSimulation heli)
	{
		this.heli = heli;
	}

	@Override
	public final void applyForces()
	{
		if(heli.getHelicopter() != null)
		{
			// For example, offsetY 0.5 with height index 4 puts the vehicle at 3.5.
			heli.getHelicopter().getVehicle().setPositionComponent(1, offsetY + distance);
			heli.getHelicopter().getVehicle().clearWorldVelocityComponent(1, 0f);
			// When fixed is set, only the height is held and the horizontal position stays free.
			if (!fixed)
			{
				heli.getHelicopter().getVehicle().setPositionComponent(0, offsetX);
				heli.getHelicopter().getVehicle().setPositionComponent(2, offsetZ);
				heli.getHelicopter().getVehicle().clearWorldVelocityComponent(0, 0f);
				heli.getHelicopter().getVehicle().clearWorldVelocityComponent(2, 0f);
			}

		}
	}

	@Override
	public final void showPopup(FlightSimulation heli)
	{
		ModeToggle.getInstance().lock();
		new NoPitchPopup(heli, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_PUSH), this, labels);
	}

	private void loadSettings()
	{
		distance = distances[TrainingSettings.getInstance().getNoCollectiveHeight()];
		fixed = TrainingSettings.getInstance().isNoCollectiveOnlyHeightFixed();
	}

	@Override
	public final boolean onEnter()
	{
		return true;
	}

	@Override
	public final void onExit()
	{
	}

	@Override
	public final void onStart()
	{
		suspended = false;
		loadSettings();
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_PUSH);
		GameLoop.getInstance().requestPause();

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

	@Override
	public final void onClose()
	{
		suspended = false;
		TrainingManager.getInstance().setMode(TrainingManager.MODE_PUSH, suspended);

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

	@Override
	public final void resetState()
	{
	}

}

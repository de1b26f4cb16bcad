/*
 * Implements the promenade-plane training mode on TrackingCameraBase, which holds the target point
 * and the control laws. Entering puts a Helicopter vehicle under external control, makes the
 * vehicle's start position the tracking target through setLimits, and resets it. Exiting releases
 * that control, hides alerts, and resets camera controller 1 and the vehicle. loadSettings copies
 * the promenade-plane options into the base fields and refreshes the derived height, arrival
 * radius, heading and gains. Each applyForces call runs the base updateMotion and advances angle
 * by gain * orbitSpeed; placeCamera turns that angle into a point on a circle at terrain height.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.ui.training.PromenadePopup;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.terrain.Alerts;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.rotor.Tickable;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class PromenadePlaneCamera extends TrackingCameraBase implements TrainingCallback, FlightMode
{

	@Override
	public final boolean onEnter()
	{
		if(heli.getHelicopter() != null)
		{
			VehicleBase vehicle;

			// A vehicle that is not a Helicopter skips external control, but it still supplies the
			// target and is still reset.
			if((vehicle = heli.getHelicopter().getVehicle()) instanceof Helicopter)
			{
				((Helicopter)vehicle).setExternalControl(true);
			}

			Vector3f v;

			v = vehicle.getStartPosition();
			setLimits(v.getX(), v.getZ());
			vehicle.reset();
		}

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}

		TrainingManager.getInstance().trackSwimTime(true);

		// arrivalIndex is the same area index that loadSettings turns into the arrival radius.
		TrainingManager.getInstance().showEffect(arrivalIndex);
		TrainingManager.getInstance().setStateFlag(true);

		FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.PROMENADE_PLANE);

		return true;
	}

	@Override
	public final void onExit()
	{
		TrainingManager.getInstance().trackSwimTime(false);
		Alerts.getInstance().hide();
		TrainingManager.getInstance().setStateFlag(false);
		CameraController.getInstance(1).resetToDefault();
		FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.PROMENADE_PLANE);

		if(heli.getHelicopter() != null)
		{
			VehicleBase vehicle;

			if((vehicle = heli.getHelicopter().getVehicle()) instanceof Helicopter)
			{
				((Helicopter)vehicle).setExternalControl(false);
			}
			vehicle.reset();
		}
	}

	private boolean suspended;
	private float orbitSpeed;
	private float angle;
	/**
	 * Twelve heights starting at 1.0, so the same height index gives a larger offset than in
	 * PromenadeCamera; the index must be 0 to 11.
	 */
	private float[] distances = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 6.0f, 8.0f, 10.0f, 15.0f, 20.0f};
	private float[] angles = {0f, 1.5707963267948966f, 3.141592653589793f, 4.71238898038469f, 5.497787143782138f, 0.7853981633974483f, 2.356194490192345f, 3.9269908169872414f};
	private float[] swayAngles = {0.03490658503988659f, 0.10471975511965977f, 0.20943951023931953f, 0.41887902047863906f};
	FlightSimulation heli;

	public PromenadePlaneCamera(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f rotation, Vector3f force)
	{
		super(position, velocity, lastVelocity, rotation, force);
		loadSettings();
		suspended = false;
		angle = 0.0f;
	}

	@Override
	public final void applyForces()
	{
		updateMotion(false);
		// gain is whatever setDeltaTime last stored; until that call it is 0 and angle does not
		// move.
		angle = angle + (gain * orbitSpeed);

		if(angle > 6.2831855f)
		{
			angle = angle - 6.2831855f;
		}
		if(angle < 0.0f)
		{
			angle = angle + 6.2831855f;
		}
	}

	@Override
	public final void showPopup(FlightSimulation heli)
	{
		ModeToggle.getInstance().lock();

		new PromenadePopup(heli, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM), this);
	}

	private void loadSettings()
	{
		// The pitch setting feeds enabledA, which controlsCollective reports, while the nick
		// setting feeds enabledB, which controlsPitch reports.
		enabledA = TrainingSettings.getInstance().isPromenadePlanePitchControl();
		enabledC = TrainingSettings.getInstance().isPromenadePlaneRollControl();
		enabledB = TrainingSettings.getInstance().isPromenadePlaneNickControl();
		enabledD = TrainingSettings.getInstance().isPromenadePlaneYawControl();
		// updateOffset turns offset into targetHeight by adding the value last passed to
		// setSensitivity.
		offset = distances[TrainingSettings.getInstance().getPromenadePlaneHeight()];
		arrivalIndex = TrainingSettings.getInstance().getPromenadePlaneArea();
		// With headingOffset 0, wrapHeading leaves heading as the plain atan2 of the target's x
		// and z.
		headingOffset = 0.0f;
		orbitSpeed = (swayAngles[TrainingSettings.getInstance().getPromenadePlaneRotationSpeed()]) * (TrainingSettings.getInstance().isPromenadePlaneReverse() ? 1 : -1);
		mode = TrainingSettings.getInstance().getPromenadePlaneAlgorithm();

		// controlledBase stays null until attach is called, so no tick happens before that.
		if(controlledBase != null && controlledBase instanceof Tickable)
		{
			((Tickable)controlledBase).tick();
		}

		updateOffset();
		// For example, an area index of 2 gives an arrival radius of 8, stored squared as 64.
		setArrivalRadius(arrivalIndex);
		wrapHeading();
		resetGains();
	}

	public final void placeCamera(Point3f point, Vector3f v)
	{
		float x;
		float z;
		float d;

		x = v.getX();
		z = v.getZ();
		d = FastMath.sqrt((x * x) + (z * z));

		point.setX(x + (d * FastMath.cos(angle)));
		// the ground height is sampled at the new x and the point's previous z
		point.setY(TriangleDebugRenderer.getTriangleThickness() + TriangleDebugRenderer.sampleHeightFallback(point.getX(), point.getZ()));
		point.setZ(z + (d * FastMath.sin(angle)));
	}

	@Override
	public final void onStart()
	{
		suspended = false;
		loadSettings();
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_SWIM);
		GameLoop.getInstance().requestPause();

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
		// After the first reset, onStart repeats what onEnter does: external control, target taken
		// from the start position, and another reset.
		if(heli.getHelicopter() != null)
		{
			VehicleBase vehicle;

			if((vehicle = heli.getHelicopter().getVehicle()) instanceof Helicopter)
			{
				((Helicopter)vehicle).setExternalControl(true);
			}

			Vector3f v;

			v = vehicle.getStartPosition();
			setLimits(v.getX(), v.getZ());
			vehicle.reset();
		}
	}

	@Override
	public final void onClose()
	{
		suspended = false;
		TrainingManager.getInstance().setMode(TrainingManager.MODE_SWIM, suspended);

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

}

/*
 * Implements an orbiting promenade training mode on the same base as HoverCamera. loadSettings
 * runs in the constructor and in onStart; it copies the promenade options from TrainingSettings
 * into the inherited fields and sets the signed orbit speed swayAmplitude. Each applyForces call
 * updates the inherited motion and advances angle by timeStep * swayAmplitude, kept within one
 * turn. placeCamera then uses that angle to put a point on a circle around a given vector, at
 * terrain height. Entering and exiting start and stop roll-time tracking and switch
 * FlightModeManager to PROMENADE.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.ui.training.PromenadePopup2;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.terrain.Alerts;
import net.ZaldeVel.rotor.Tickable;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class PromenadeCamera extends BaseHelicopterModel implements TrainingCallback, FlightMode
{

	@Override
	public final boolean onEnter()
	{
		TrainingManager.getInstance().trackRollTime(true);
		// subMode comes from loadSettings, which the constructor runs before any enter.
		TrainingManager.getInstance().showEffect(subMode);
		TrainingManager.getInstance().setStateFlag(true);

		FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.PROMENADE);

		return true;
	}

	@Override
	public final void onExit()
	{
		TrainingManager.getInstance().trackRollTime(false);
		Alerts.getInstance().hide();
		TrainingManager.getInstance().setStateFlag(false);
		// Unlike HoverCamera, exiting also returns camera controller 1 to its defaults.
		CameraController.getInstance(1).resetToDefault();
		FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.PROMENADE);
	}

	private boolean suspended;
	private float swayAmplitude;
	/**
	 * Orbit angle in radians; it starts at 0 and applyForces keeps it between 0 and 6.2831855.
	 */
	private float angle;
	private float[] distances = {0.5f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 6.0f, 8.0f, 10.0f, 15.0f, 20.0f};
	private float[] angles = {0f, 1.5707963267948966f, 3.141592653589793f, 4.71238898038469f, 5.497787143782138f, 0.7853981633974483f, 2.356194490192345f, 3.9269908169872414f};
	/**
	 * One orbit speed per rotation-speed index, so that index must be 0 to 3.
	 */
	private float[] swayAngles = {0.03490658503988659f, 0.10471975511965977f, 0.20943951023931953f, 0.41887902047863906f};
	/**
	 * Read by onStart and onClose, so it must be assigned before either runs.
	 */
	FlightSimulation heli;

	public PromenadeCamera(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f rotation, Vector3f force)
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
		// Example: swayAmplitude -0.10471976 with timeStep 0.02 lowers angle by about 0.0021 per
		// call. The wrap below then turns a value just under 0 back to just under 6.2831855.
		angle = angle + (timeStep * swayAmplitude);

		// A single correction in each direction keeps angle in range as long as one step is
		// smaller than a full turn.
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
		new PromenadePopup2(heli, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_CLIMB), this);
	}

	private void loadSettings()
	{
		landed = TrainingSettings.getInstance().isPromenadePitchControl();
		hovering = TrainingSettings.getInstance().isPromenadeRollControl();
		climbing = TrainingSettings.getInstance().isPromenadeNickControl();
		descending = TrainingSettings.getInstance().isPromenadeYawControl();
		altitudeOffset = distances[TrainingSettings.getInstance().getPromenadeHeight()];
		active = TrainingSettings.getInstance().isPromenadeInverted();
		subMode = TrainingSettings.getInstance().getPromenadeArea();
		// No view table is used here, so the heading bias is always zero.
		headingBias = 0.0f;
		// Here the reverse setting gives a positive speed, the opposite of HoverCamera's sign
		// rule.
		swayAmplitude = (swayAngles[TrainingSettings.getInstance().getPromenadeRotationSpeed()]) * (TrainingSettings.getInstance().isPromenadeReverse() ? 1 : -1);
		detailLevel = TrainingSettings.getInstance().getPromenadeAlgorithm();

		if(vehicle != null && vehicle instanceof Tickable)
		{
			((Tickable)vehicle).tick();
		}

		updateAltitude();
		setArrivalRadius(subMode);
		updateHeading();
		updateCoefficients();
	}

	public final void placeCamera(Point3f point, Vector3f v)
	{
		float x;
		float z;
		float radius;

		x = v.getX();
		z = v.getZ();
		// radius is v's horizontal distance from the origin, so the circle is centred on v and
		// passes through the origin. For v = (3, y, 4) and angle 0, the point lands at x 8, z 4.
		radius = FastMath.sqrt((x * x) + (z * z));

		point.setX(x + (radius * FastMath.cos(angle)));
		// the ground height is sampled at the new x and the point's previous z
		point.setY(TriangleDebugRenderer.getTriangleThickness() + TriangleDebugRenderer.sampleHeightFallback(point.getX(), point.getZ()));
		point.setZ(z + (radius * FastMath.sin(angle)));
	}

	@Override
	public final void onStart()
	{
		suspended = false;
		loadSettings();
		// Forces MODE_CLIMB, the same mode whose activity showPopup passes to its popup.
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_CLIMB);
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
		TrainingManager.getInstance().setMode(TrainingManager.MODE_CLIMB, suspended);

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

}

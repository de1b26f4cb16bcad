/*
 * Implements the hover training mode. Entering registers with TrainingManager and switches
 * FlightModeManager to HOVER; exiting undoes both and hides the alerts. loadSettings runs in the
 * constructor and in onStart. It copies the hover options from TrainingSettings into the inherited
 * fields, turning the height, view and speed indices into values through three lookup tables. Each
 * applyForces call updates the inherited motion and then sets scale from the signed swayAmplitude.
 * That scale stays constant, or oscillates when hover swing is enabled. setHeli must be called
 * before onStart or onClose, because both read heli.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ab.balloon.HoverPopup;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.terrain.Alerts;
import net.ZaldeVel.rotor.Tickable;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class HoverCamera extends BaseHelicopterModel implements TrainingCallback, FlightMode
{

	/**
	 * Starts the walk-time tracking that onExit stops and shows the effect for the area index held
	 * in subMode. It then switches the mode manager to HOVER and always reports success.
	 */
	@Override
	public final boolean onEnter()
	{
		TrainingManager.getInstance().trackWalkTime(true);

		TrainingManager.getInstance().showEffect(subMode);
		TrainingManager.getInstance().setStateFlag(true);

		FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.HOVER);

		return true;
	}

	@Override
	public final void onExit()
	{
		TrainingManager.getInstance().trackWalkTime(false);
		Alerts.getInstance().hide();
		TrainingManager.getInstance().setStateFlag(false);
		FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.HOVER);
	}

	/**
	 * Every shown assignment sets this to false, and onClose passes it on to
	 * TrainingManager.setMode.
	 */
	private boolean suspended;
	private float swayAmplitude;
	private FlightSimulation heli;
	/**
	 * Indexed by the stored hover height, so that index must be 0 to 12; unlike the speed index,
	 * it is not clamped.
	 */
	private float distances[] = {0.5f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f, 6.0f, 8.0f, 10.0f, 15.0f, 20.0f};
	/**
	 * Indexed by the stored hover view, which must be 0 to 7; the chosen entry becomes
	 * headingBias.
	 */
	private float angles[] = {0f, 1.5707963267948966f, 3.141592653589793f, 4.71238898038469f, 5.497787143782138f, 0.7853981633974483f, 2.356194490192345f, 3.9269908169872414f};
	private float swaySteps[] = {0, 0.10471975511965977f, 0.20943951023931953f, 0.3141592653589793f, 0.41887902047863906f, 0.5235987755982988f, 0.6283185307179586f, 1.0471975511965976f, 1.5707963267948966f, 2.0943951023931953f, 3.141592653589793f, 4.1887902047863905f, 6.283185307179586f, 8.377580409572781f, 12.566370614359172f, 16.755160819145562f, 25.132741228718345f};

	public HoverCamera(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f rotation, Vector3f force)
	{
		super(position, velocity, lastVelocity, rotation, force);
		loadSettings();
		suspended = false;
	}

	@Override
	public final void applyForces()
	{
		updateMotion(false);
		// Each call adds 0.001 to the inherited damping, so it acts as a step counter. For
		// example, 1000 calls advance the cosine argument below by swayAmplitude * 0.25.
		damping = damping + 1.0E-3f;

		// with swing enabled the sway oscillates over time instead of staying constant
		if(Math.abs(swayAmplitude) > 0 && TrainingSettings.getInstance().isHoverSwing())
		{
			// scale swings between -swayAmplitude and +swayAmplitude. A larger amplitude also
			// swings faster, because it appears inside the cosine as well.
			scale = FastMath.cos(swayAmplitude * damping * 0.25f) * swayAmplitude;
		}
		else
		{
			scale = swayAmplitude;
		}
	}

	public final void setHeli(FlightSimulation heli)
	{
		this.heli = heli;
	}

	@Override
	public final void showPopup(FlightSimulation heli)
	{
		ModeToggle.getInstance().lock();
		new HoverPopup(heli, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_NONE), this);
	}

	public final void loadSettings()
	{
		landed = TrainingSettings.getInstance().isHoverPitchControl();
		hovering = TrainingSettings.getInstance().isHoverRollControl();
		climbing = TrainingSettings.getInstance().isHoverNickControl();
		descending = TrainingSettings.getInstance().isHoverYawControl();
		altitudeOffset = distances[TrainingSettings.getInstance().getHoverHeight()];
		active = TrainingSettings.getInstance().isHoverInverted();
		headingBias = angles[TrainingSettings.getInstance().getHoverView()];
		subMode = TrainingSettings.getInstance().getHoverArea();
		int speed = TrainingSettings.getInstance().getHoverSpeed();

		// Clamp too-large speed indices to the last entry: a stored speed of 20 becomes 16 and
		// selects 25.132741 before the sign is applied.
		if(speed >= swaySteps.length)
		{
			speed = swaySteps.length - 1;
		}

		// The reverse setting makes the amplitude negative, which also flips the constant scale
		// used when swing is off.
		swayAmplitude = swaySteps[speed] * (TrainingSettings.getInstance().isHoverReverse() ? -1 : 1);
		detailLevel = TrainingSettings.getInstance().getHoverAlgorithm();

		if(vehicle != null && vehicle instanceof Tickable)
		{
			((Tickable)vehicle).tick();
		}

		updateAltitude();
		setArrivalRadius(subMode);
		updateHeading();
		updateCoefficients();
	}

	@Override
	public final void onStart()
	{
		suspended = false;
		loadSettings();

		// Forces MODE_NONE and requests a pause; the vehicle is reset only when a helicopter
		// exists.
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_NONE);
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
		TrainingManager.getInstance().setMode(TrainingManager.MODE_NONE, suspended);

		if(heli.getHelicopter() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

}

/*
 * Records the controlled vehicle's state into a KeyframeBuffer while idle and, after begin, plays
 * it backwards onto the vehicle. onEnter needs setHeli first and a controlled helicopter; it
 * creates a new buffer, caches the vehicle under its several interfaces and stores a first frame.
 * applyForces then records a frame whenever enough getMicros time has passed. Once begin has run,
 * it instead maps elapsed getNanos time to a recorded timestamp and applies the sampled frame.
 * finish ends playback when the oldest frame is reached, and playback length scales with the
 * recorded span and the two loop-back settings.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.RewindButton;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.playback.KeyframeBuffer;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ab.balloon.LoopBackPopup;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.rotor.Rotatable;

import org.openmali.FastMath;

public final class TransitionCamera implements TrainingCallback, FlightMode
{

	private boolean suspended;
	private FlightSimulation heli;
	private float speed;
	private float transitionTime;
	private float duration;
	private boolean smooth;
	private KeyframeBuffer path;
	/**
	 * These are getMicros timestamps and are -1 until onEnter sets them. begin then stores the
	 * newest recorded time in startTime and the oldest in endTime.
	 */
	private long lastUpdate = -1;
	private long startTime = -1;
	private long endTime = -1;
	private long beginNanos;
	/**
	 * Minimum gap between recordings, compared against getMicros values and also handed to the
	 * buffer.
	 */
	private final long timeoutNanos = 30 * 1000;
	private boolean started;
	private RewindButton rewindButton;
	private VehicleBase vehicle;
	private Emitter emitter;
	private CameraSettings cameraSettings;
	private Rotatable rotatable;
	private EmitterSource emitterSource;

	public TransitionCamera()
	{
		suspended = false;
		loadSettings();
	}

	public final void setHeli(FlightSimulation heli)
	{
		this.heli = heli;
	}

	private void finish()
	{
		path.reset();
		started = false;

		if(rewindButton != null)
		{
			heli.removeSceneEntry(new NodeBinding(rewindButton.getNode(), ((BaseApplication)heli).getGuiNode()));
		}

		path.reset();
	}

	@Override
	public final void applyForces()
	{
		if(started)
		{
			double elapsed;
			float alpha;
			long t;

			t = GameLoop.getInstance().getNanos();

			// play the recorded states back from the newest to the oldest
			if(transitionTime <= 0)
			{
				t = endTime;
			}
			else if((alpha = (float)((elapsed = ((t - beginNanos) * 1.0e-9)) / duration)) >= 1.0f)
			{
				t = endTime;
			}
			else
			{
				if(smooth)
				{
					// alpha is the elapsed fraction of duration, with elapsed converted from
					// nanoseconds to seconds; here the timestamp moves linearly from newest toward
					// oldest.
					t = (long)((startTime) + ((endTime - startTime) * alpha));
				}
				else
				{
					alpha *= 1.5707964f;
					// Eases in and out: sin squared of alpha times 1.5707964 still maps 0 to 0 and
					// 1 to 1. Alpha 0.25, however, covers about 0.146 of the span, and alpha 0.5
					// covers 0.5.
					t = (long)((startTime) + ((endTime - startTime) * FastMath.sin(alpha) * FastMath.sin(alpha)));
				}
			}

			vehicle.applyFrame(path.sample(t));

			// Since endTime is the oldest timestamp, reaching it ends playback; with no rewind
			// time set, this happens on the first step.
			if(t <= endTime)
			{
				finish();
			}
		}
		else
		{
			long t;

			if((t = GameLoop.getInstance().getMicros()) >= (lastUpdate + timeoutNanos))
			{
				// Crashed states are not recorded, but lastUpdate still advances, so the next
				// attempt waits a full gap.
				if(!vehicle.isCrashed())
				{
					path.record(vehicle, emitter, cameraSettings, rotatable, emitterSource, t);
				}
				lastUpdate = t;
			}
		}
	}

	@Override
	public final void showPopup(FlightSimulation heli)
	{
		if(heli.getHelicopter() == null)
		{
			PopupManager.getInstance().showError(LocalizationManager.getInstance().getBundle().getString("noControlledHeliAvailable"));
		}
		else
		{
			ModeToggle.getInstance().lock();
			new LoopBackPopup(heli, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SLIDE), this);
		}
	}

	private void loadSettings()
	{
		speed = TrainingSettings.getInstance().getLoopBackDuration();
		transitionTime = TrainingSettings.getInstance().getLoopBackRewindDuration();
		smooth = TrainingSettings.getInstance().isLoopBackNoAcceleration();
	}

	@Override
	public final boolean onEnter()
	{
		started = false;
		// A fresh buffer on each entry discards any earlier recording.
		path = new KeyframeBuffer(speed, timeoutNanos);
		vehicle = heli.getHelicopter().getVehicle();

		if(vehicle == null)
		{
			onClose();
			return false;
		}
		rewindButton = new RewindButton(heli);
		cameraSettings = heli.getSimulationDriver();
		// These casts require the vehicle to implement Emitter, Rotatable and EmitterSource;
		// otherwise they throw ClassCastException.
		emitter = (Emitter)vehicle;
		rotatable = (Rotatable)vehicle;
		emitterSource = (EmitterSource)vehicle;

		startTime = GameLoop.getInstance().getMicros();
		lastUpdate = startTime;

		path.record(vehicle, emitter, cameraSettings, rotatable, emitterSource, startTime);

		return true;
	}

	@Override
	public final void onExit()
	{
		suspended = false;
		finish();
	}

	@Override
	public final void onStart()
	{
		suspended = false;
		loadSettings();
		TrainingManager.getInstance().forceMode(TrainingManager.MODE_SLIDE);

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
		TrainingManager.getInstance().setMode(TrainingManager.MODE_SLIDE, suspended);

		if(heli.getHelicopter() != null && heli.getHelicopter().getVehicle() != null)
		{
			heli.getHelicopter().getVehicle().reset();
		}
	}

	@Override
	public final void resetState()
	{
	}

	public final void begin()
	{
		// Calling begin during playback does nothing.
		if(started)
		{
			return;
		}

		if(rewindButton != null && transitionTime > 0)
		{
			heli.addSceneEntry(new NodeBinding(rewindButton.getNode(), ((BaseApplication)heli).getGuiNode()));
		}

		started = true;

		startTime = path.getEndTime();
		endTime = path.getStartTime();

		// The recorded span in seconds divided by the duration setting. For a 10 s span, speed 10
		// and a rewind setting of 3, rate is 1 and playback lasts 3 s.
		float rate = -((endTime - startTime) / 1e6f) / speed;

		duration = transitionTime * rate;

		beginNanos = GameLoop.getInstance().getNanos();
	}

}

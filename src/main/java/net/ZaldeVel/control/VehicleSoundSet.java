package net.ZaldeVel.control;

import com.jme3.math.Vector3f;
import java.util.Vector;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.audio.ListenerState;
import net.ZaldeVel.audio.LoopingSource;
import net.ZaldeVel.audio.ModulatedSource;
import net.ZaldeVel.audio.ModulatedSourceConfig;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;
import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;

/**
 * Drives the looping and modulated sounds of a vehicle from the state of its emitter.
 */
public final class VehicleSoundSet extends UpdateTask
{
	private String basePath;
	
	private LoopingSource[] rotorSounds;
	private LoopingSource crashSound;
	private LoopingSource bladeSound;
	private LoopingSource tailSound;
	private Vector slots = new Vector();
	
	private Emitter vehicle;
	
	private boolean isRunning;
	private boolean crashed;
	private boolean stopping;
	private boolean stopRequested;
	private boolean lastPaused;
	
	// cached values for steady resource reuse
	private float[] bladePosition;
	private float[] bladeDirection;
	private float[] tailPosition;
	private float[] tailDirection;
	
	private int soundCount;
	private FlightSimulation host;
	
	// attenuation of the engine sound by listener distance
	private float speedRef;
	private float exponent;
	private boolean useAttenuation;
	
	private boolean tailRunning;
	
	private ListenerState state;
	
	private float lastSpeed;
	
	public final void addSlot(ModulatedSourceConfig config)
	{
		// The base path is prefixed to the config's own name field, so adding the same config
		// twice doubles the prefix.
		config.soundName = basePath + config.soundName;
		ModulatedSource modulated = new ModulatedSource(this.host, config);
		SoundSlot2 slot = new SoundSlot2(this);
		slot.sound = modulated;
		// Minimum volume becomes the attenuation exponent and maximum volume the weight; a maximum
		// of 0 or less disables attenuation.
		slot.exponent = config.minVolume;
		slot.weight = config.maxVolume;
		slot.useTail = config.loop;
		slot.enabled = config.maxVolume > 0 ? true : false;
		slot.axis = config.channels;
		this.slots.add(slot);
	}

	public VehicleSoundSet(String basePath, FlightSimulation host, Emitter vehicle)
	{
		this.bladePosition = new float[3];
		this.bladeDirection = new float[3];
		this.tailPosition = new float[3];
		this.tailDirection = new float[3];
		this.vehicle = vehicle;

		this.host = host;
		// Keeps the folder up to and including the last slash; with no slash this becomes an empty
		// prefix.
		this.basePath = basePath.substring(0, basePath.lastIndexOf("/")+1);
		this.isRunning = false;
		this.crashed = false;
		this.stopping = false;
		this.stopRequested = false;
		this.lastPaused = false;
		
		this.soundCount = 0;
		rotorSounds = new LoopingSource[0];

		this.state = new ListenerState();
	}
	
	/*
	 * Loads the crash sound, which plays once when the vehicle becomes engaged.
	 * 
	 * @param volume	Volume setting
	 */
	public final void playCrashSound(float volume)
	{
		this.crashSound = ModelFactory.loadSoundModel(this.basePath + "crash.wav", Paths.getMiscellaneousPath() + "crash.wav", this.host, false, volume, 1f, 0.5f, 1.5f);
	}

	/*
	 * Loads the looping engine sound. Attenuation by listener distance is used
	 * when both attenuation values are positive.
	 */
	public final void loadLoopSound(String rotorPath, float minPitch, float maxPitch, float rotorVolume, float bladeVolume, int count, float attenuationWeight, float attenuationExponent)
	{
		this.soundCount = 1;
		
		// Non-short-circuit &, but both sides are plain comparisons, so the result is the same as
		// with &&.
		if(attenuationWeight > 0 & attenuationExponent > 0)
			this.useAttenuation = true;
		else
			this.useAttenuation = false;

		this.speedRef = attenuationWeight;
		this.exponent = attenuationExponent;

		rotorSounds = new LoopingSource[1];
		
		// Runs exactly once; only a single engine sound is supported.
		for(int i = 0; i <= 0; i++)
			rotorSounds[0] = ModelFactory.loadSoundModel(rotorPath, null, host, true, minPitch, maxPitch, rotorVolume, bladeVolume);
		
		isRunning = false;
	}

	/*
	 * Loads the looping blade sound from the vehicle folder.
	 */
	public final void loadBladeSound(float minPitch, float maxPitch, float rotorVolume, float bladeVolume)
	{
		bladeSound = ModelFactory.loadSoundModel(this.basePath + "blade.wav", Paths.getMiscellaneousPath() + "blade.wav", host, true, minPitch, maxPitch, rotorVolume, bladeVolume);
	}

	/*
	 * Loads the looping tail sound, or clears it when the first value is not positive.
	 */
	public final void loadTailSound(float minPitch, float maxPitch, float rotorVolume, float bladeVolume)
	{
		if(minPitch > 0)
			tailSound = ModelFactory.loadSoundModel(this.basePath + "tail.wav", Paths.getMiscellaneousPath() + "tail.wav", host, true, minPitch, maxPitch, rotorVolume, bladeVolume);
		else
			tailSound = null;
	}
	
	/*
	 * Disposes all sounds and requests a stop on the next update.
	 * Crash state is reset.
	 */
	@Override
	public final void onStart()
	{
		// Sounds are disposed here and again on the next update because stopRequested is set.
		int i;

		stopRequested = true;
		stopping = false;
		crashed = false;
		
		for(i = 0; i < slots.size(); i++)
			((SoundSlot2) slots.get(i)).sound.dispose();
		for(i = 0; i < soundCount; i++)
		{
			if(rotorSounds[i] != null)
				rotorSounds[i].dispose();
		}
		if(bladeSound != null)
			bladeSound.dispose();
		if(crashSound != null)
			crashSound.dispose();
		if(tailSound != null)
			tailSound.dispose();

		for(i = 0; i < soundCount; i++)
			rotorSounds[i] = null;
		
		bladeSound = null;
		crashSound = null;
		tailSound = null;
		slots.removeAllElements();
	}

	@Override
	public final void onStop()
	{
		// reset all sounds
		for(int i = 0; i < soundCount; i++)
		{
			if(rotorSounds[i] != null)
				rotorSounds[i].reset();
		}
		if(tailSound != null)
			tailSound.reset();
		if(bladeSound != null)
			bladeSound.reset();

		for(int i = 0; i < slots.size(); i++)
		{
			if(((SoundSlot2) slots.get(i)).sound != null)
				((SoundSlot2) slots.get(i)).sound.reset();
		}

		// clear acceleration sensing state
		lastSpeed = 0;
	}
	
	@Override
	public final void update(long currentTime, long frameTime)
	{
		float rGain;
		// rotorSounds starts as an empty array, never null, so this check does not skip updates.
		if(rotorSounds == null)
			return;

		float delay = frameTime * 0.000000001f;

		boolean paused;
		Vector3f lPos;
		Matrix3f matrix;
		float rMass;
		float rGForce;
		float rAspect;
		float rHelixImpact;
		float rRadius;
		float rTime;
		float ground;

		// A stop request takes the whole frame: everything is disposed and nothing is updated.
		if(stopRequested == true)
		{
			// release background sounds
			for(int i = 0; i < soundCount; i++)
			{
				if(rotorSounds[i] != null)
					rotorSounds[i].dispose();
			}
			if(bladeSound != null)
				bladeSound.dispose();
			if(crashSound != null)
				crashSound.dispose();
			if(tailSound != null)
				tailSound.dispose();
			for(int i = 0; i < slots.size(); i++)
				((SoundSlot2) slots.get(i)).sound.dispose();

			for(int i = 0; i < soundCount; i++)
				rotorSounds[i] = null;
			bladeSound = null;
			crashSound = null;
			tailSound = null;

			stopRequested = false;
			return;
		}

		boolean temp = crashed;
		boolean temp2 = stopping;
		paused = vehicle.isSoundEngaged();
		
		// when the vehicle becomes engaged, pause the other sounds and play the crash sound
		if(lastPaused != true && paused && crashSound != null)
		{
			// Uses the blade position from the previous frame, since the arrays are refreshed
			// below.
			crashSound.setPosition(bladePosition);
			this.crashSound.playFade(1);
			
			for(int i = 0; i < soundCount; i++)
			{
				if(rotorSounds[i] != null)
					rotorSounds[i].pause();
			}

			for(int i = 0; i < slots.size(); i++)
			{
				((SoundSlot2) slots.get(i)).sound.pause();
				((SoundSlot2) slots.get(i)).playing = false;
			}

			if(bladeSound != null)
				bladeSound.pause();
			if(tailSound != null)
				tailSound.pause();
			isRunning = false;
			this.crashSound.play();
		}
		lastPaused = paused;

		rTime = delay;
		lPos = host.getListener().getLocation();
		matrix = vehicle.getOrientation();

		rRadius = 0.0f;
		rMass = vehicle.getRadius(1);
		rGForce = vehicle.getWeight(1);
		rAspect = vehicle.getStallRate();
		rHelixImpact = vehicle.getDensity();
		rGain = vehicle.getTailSaturation();
		float propSpeed = vehicle.getPropellerRate();

		// copy sound positions and directions into arrays
		this.bladePosition[0] = vehicle.getPoint(1).getX();
		this.bladePosition[1] = vehicle.getPoint(1).getY();
		this.bladePosition[2] = vehicle.getPoint(1).getZ();
		this.bladeDirection[0] = vehicle.getNormal(1).getX();
		this.bladeDirection[1] = vehicle.getNormal(1).getY();
		this.bladeDirection[2] = vehicle.getNormal(1).getZ();

		// position and direction for the tail sound
		this.tailPosition[0] = vehicle.getTailPosition().getX();
		this.tailPosition[1] = vehicle.getTailPosition().getY();
		this.tailPosition[2] = vehicle.getTailPosition().getZ();
		this.tailDirection[0] = vehicle.getTailVelocity().getX();
		this.tailDirection[1] = vehicle.getTailVelocity().getY();
		this.tailDirection[2] = vehicle.getTailVelocity().getZ();

		ground = vehicle.getPoint(1).getY() - TriangleDebugRenderer.sampleHeight(vehicle.getPoint(1).getX(), vehicle.getPoint(1).getZ());

		// populate the listener state for the modulated sounds
		state.deltaTime = rTime;
		state.radius = rMass;
		state.weight = rGForce;
		state.mass = rAspect;
		state.density = rHelixImpact;
		state.speed = rGain;
		state.drag = propSpeed;
		state.velocity = null;
		state.vecB = null;
		state.heightAboveGround = ground;
		state.pitchAngle = vehicle.getPitchAngle();
		state.yawAngle = vehicle.getYawAngle();
		state.deltaTime = rTime;
		
		// rate of change of the forward vector's vertical component when it changes sign
		rGain = vehicle.getForward().getY();
		// A negative product means the vertical component changed sign; the rate is the jump
		// divided by frame seconds, for example 0.1 to -0.1 over 0.02 s gives 10.
		if((lastSpeed * rGain) < 0)
			state.verticalAccel = Math.abs(lastSpeed - rGain) / rTime;
		else
			state.verticalAccel = 0;
		lastSpeed = rGain;

		// sound slots are for sampled and/or recorded sounds...
		for(int i = 0; i < slots.size(); i++)
		{
			float slotLimit = 1.0f;
			SoundSlot2 thisSlot = (SoundSlot2) slots.get(i);
			if(thisSlot.enabled)
			{
				if(thisSlot.useTail)
				{
					float rel3D = VectorMath.projectedDistanceOnAxis(tailPosition, lPos, matrix, thisSlot.axis);
					// Attenuation blends toward 1 as weight falls: weight 0.4 and a powered
					// distance of 0.5 give 0.4*0.5+0.6 = 0.8.
					float attn = thisSlot.weight * FastMath.pow(rel3D, thisSlot.exponent);
					slotLimit = (attn+(1-thisSlot.weight)) * 1;
				}
				else
				{
					float rel3D = VectorMath.projectedDistanceOnAxis(bladePosition, lPos, matrix, thisSlot.axis);
					float attn = thisSlot.weight * FastMath.pow(rel3D, thisSlot.exponent);
					slotLimit = (attn+(1-thisSlot.weight)) * 1;
				}
			}
			// The vecA and vecB fields are overwritten per slot, so each update sees the vectors
			// for its own position.
			if(thisSlot.useTail == true)
			{
				state.velocity = vehicle.getTailAngularVelocity();
				state.vecB = vehicle.getTailVelocity();
				thisSlot.sound.update(tailPosition, tailDirection, slotLimit, state);
			}
			else
			{
				state.velocity = vehicle.getTangent(1);
				state.vecB = vehicle.getNormal(1);
				thisSlot.sound.update(bladePosition, bladeDirection, slotLimit, state);
			}
			// if the vehicle is moving and this sound slot is playing, pause it
			if(vehicle.isMoving() && thisSlot.playing)
			{
				thisSlot.sound.pause();
				thisSlot.playing = false;
			}
			// if the vehicle is stopped and this sound isn't playing, play it
			if(!thisSlot.playing && !vehicle.isMoving() && !lastPaused)
			{
				thisSlot.sound.play();
				thisSlot.playing = true;
			}
		}

		for(int i = 0; i < soundCount; i++)
		{
			float rPower = 1;
			if(rotorSounds[i] != null)
			{
				// This overwrites the blade arrays for each engine, so the blade sound uses point
				// 1 positions.
				bladePosition[0] = vehicle.getPoint(i + 1).getX();
				bladePosition[1] = vehicle.getPoint(i + 1).getY();
				bladePosition[2] = vehicle.getPoint(i + 1).getZ();
				bladeDirection[0] = vehicle.getNormal(i + 1).getX();
				bladeDirection[1] = vehicle.getNormal(i + 1).getY();
				bladeDirection[2] = vehicle.getNormal(i + 1).getZ();

				// engine sounds may be attenuated by listener distance if specified
				if(useAttenuation)
				{
					float rel3D = VectorMath.projectedDistanceOnAxis(bladePosition, lPos, matrix, 1);
					float attn = speedRef * FastMath.pow(rel3D, exponent);
					rPower = attn+(1-speedRef);
				}

				rRadius = vehicle.getRadius(i + 1);
				rotorSounds[i].update(this.bladePosition, this.bladeDirection, rRadius * rPower, rRadius, rTime);
				// blade sound follows main rotor...
				if(i == 0 && bladeSound != null)
				{
					rGForce = vehicle.getStallRate();
					rAspect = rGForce + 0.1f * vehicle.getWeight(0);
					// Below 0.2 the blade sound is silenced.
					if(vehicle.getWeight(0) < 0.2)
						rAspect = 0;
					rRadius = vehicle.getWeight(0);
					bladeSound.update(this.bladePosition, this.bladeDirection, rAspect * rPower, rRadius, rTime);
				}
			}
		}

		// follow tail rotor
		if(tailSound != null)
		{
			tailPosition[0] = vehicle.getTailPosition().getX();
			tailPosition[1] = vehicle.getTailPosition().getY();
			tailPosition[2] = vehicle.getTailPosition().getZ();
			tailDirection[0] = vehicle.getTailVelocity().getX();
			tailDirection[1] = vehicle.getTailVelocity().getY();
			tailDirection[2] = vehicle.getTailVelocity().getZ();

			temp2 = this.tailRunning;
			rRadius = vehicle.getRadius(0);
			rGain = Math.abs(vehicle.getTailSaturation());
			// rRadius is reused here for tail loudness; it also drives the pause checks below.
			if(rRadius < 0.5f)
				rGain = 0;
			tailSound.update(this.tailPosition, this.tailDirection, rGain, rRadius, rTime);
		}

		// pause engine sounds with motion
		if(vehicle.isMoving() && isRunning)
		{
			for(int i = 0; i < soundCount; i++)
				if(rotorSounds[i] != null)
					rotorSounds[i].pause();
			// The blade sound is paused only when one has been loaded.
			if(bladeSound != null)
				bladeSound.pause();
			if(tailSound != null)
				tailSound.pause();
			isRunning = false;
		}

		// pause engine loops at low speeds
		if(rRadius <= 0.2 && isRunning)
		{
			for(int i = 0; i < soundCount; i++)
				if(rotorSounds[i] != null)
					rotorSounds[i].pause();
			if(tailSound != null)
				tailSound.pause();
			isRunning = false;
		}

		// resume engine loops above the minimum speed while the vehicle is not moving
		if(rRadius > 0.2 && isRunning != true && vehicle.isMoving() != true)
		{
			for(int i = 0; i < soundCount; i++)
				if(rotorSounds[i] != null)
					rotorSounds[i].play();
			if(tailSound != null)
				tailSound.play();
			if(bladeSound != null)
				bladeSound.play();
			isRunning = true;
		}

	}
	
	public final void applyVolume(float gain)
	{
		if(crashSound != null)
			crashSound.setVolumeScale(gain);
		if(bladeSound != null)
			bladeSound.setVolumeScale(gain);
		if(tailSound != null)
			tailSound.setVolumeScale(gain);
		if(rotorSounds != null)
		{
			// Entries are skipped when null, as they are after a stop.
			for(int i = 0; i < rotorSounds.length; i++)
				if(rotorSounds[i] != null)
					rotorSounds[i].setVolumeScale(gain);
		}
		if(this.slots != null)
		{
			for(int i = 0; i < this.slots.size(); i++)
			{
				((SoundSlot2) this.slots.get(i)).sound.setVolumeScale(gain);
			}
		}
	}

	/** Current pitch of the main engine loop (0 before it has run). */
	public final float getPitch()
	{
		if(soundCount > 0 && rotorSounds[0] != null)
			return rotorSounds[0].getPitch();
		return 0.0f;
	}
}

/*
 * Drives a vehicle's sounds each frame from values read off an Emitter. These sounds are a single
 * engine loop, propeller, wind and crash sources, plus any number of configured EmitterSource
 * slots. The load methods, called after construction, create each source from files beside the
 * model file and store its tuning. update places each source at the vehicle's channel points and
 * sets its volume from a distance gain and its own curve. It also pauses or plays each source
 * based on isMoving and isSoundEngaged. onStart disposes everything, onStop resets playback, and
 * setGain sets a master volume scale on every source.
 */
package net.ZaldeVel.control;

import com.jme3.math.Vector3f;

import java.util.Vector;

import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.audio.EmitterSource;
import net.ZaldeVel.audio.EmitterSourceConfig;
import net.ZaldeVel.audio.EmitterState;
import net.ZaldeVel.audio.LoopingSource;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;

/**
 * This class controls plane emitter sound sources, based on how the plane is being modeled
 */
public final class PlaneSound extends UpdateTask {
    /**
     * Engine loops. The array is empty until loadLoopSound, which always makes exactly one.
     * Entries become null after disposal.
     */
    private LoopingSource[] loops = new LoopingSource[0];
    private LoopingSource crashSound;
    private LoopingSource propellerSound;
    private LoopingSource windSound;
    private Vector slots = new Vector();
    private Emitter vehicle;
    private boolean loopPlaying;
    private boolean propellerPlaying;
    private boolean windPlaying;
    /**
     * wasSilent and wasStopped are only cleared by onStart and copied into locals in update.
     */
    private boolean wasSilent;
    private boolean wasStopped;
    /**
     * Set by onStart. The next update then disposes anything loaded since then and clears the flag
     * instead of updating sound that frame.
     */
    private boolean stopRequested;
    /**
     * Last value of vehicle.isSoundEngaged(). It detects the false-to-true change that plays the
     * crash sound, and it holds slots and loops silent while it stays true.
     */
    private boolean wasPaused;
    /**
     * Scratch buffers that are refilled from vehicle channel data before each source update.
     */
    private float[] position = new float[3];
    private float[] velocity = new float[3];
    private float distanceScale;
    private float distanceExponent;
    private boolean distanceAttenuated;
    private float propStallSpeed;
    private float propMaxSpeed;
    private float propVolume;
    private float propExponent;
    private float propScale;
    private boolean propAttenuated;
    private float windVolume;
    private float windMinSpeed;
    private float windMaxSpeed;
    private float windExponent;
    private float windScale;
    private boolean windAttenuated;
    /**
     * Set by loadPropellerSound but read only by the wind block. Wind pitch therefore depends on
     * the propeller having been loaded.
     */
    private float windPitchFactor;
    /**
     * Directory part of the model file, including its trailing slash, or an empty string when the
     * path has no slash.
     */
    private String basePath;
    private EmitterState state = new EmitterState();
    private int loopCount;
    private FlightSimulation world;

    public final void addSource(EmitterSourceConfig sourceConfig) {
        // Changes the caller's config in place, so passing the same config twice adds basePath
        // twice.
        sourceConfig.name = basePath + sourceConfig.name;

        EmitterSource source = new EmitterSource(world, sourceConfig);
        SoundSlot slot = new SoundSlot(this, (byte) 0);
        slot.source = source;
        slot.exponent = sourceConfig.pitch;
        slot.scale = sourceConfig.spread;
        // A slot is distance-attenuated only when spread is positive. pitch becomes the exponent,
        // and channels becomes the axis index given to projectedDistanceOnAxis.
        slot.attenuated = sourceConfig.spread > 0.0F;
        slot.referenceDistance = sourceConfig.channels;
        this.slots.add(slot);
    }

    public PlaneSound(String file, FlightSimulation world, Emitter source) {
        this.vehicle = source;
        this.world = world;
        // For a path like a/b/model.xml this gives a/b/.
        this.basePath = file.substring(0, file.lastIndexOf("/") + 1);
        loopPlaying = false;
        propellerPlaying = false;
        windPlaying = false;
        wasSilent = false;
        wasStopped = false;
        stopRequested = false;
        wasPaused = false;
    }

    public final void loadCrashSound(float gain) {
        // Loads crash.wav beside the model, with a second path under Paths.getMiscellaneousPath().
        crashSound = ModelFactory.loadSoundModel(basePath + "crash.wav", Paths.getMiscellaneousPath() + "crash.wav", world, false, gain, 1.0F, 0.5F, 1.5F);
    }

    public final void loadLoopSound(String filePath, float gain, float duration, float minTempo, float maxTempo, int repeats, float distanceTimeScale, float distanceAttenuationExponent) {
        // Attenuation turns on only when both values are positive. The time scale is the weight
        // and the attenuation exponent is the power in gain = scale·d^exp + (1 − scale).
        int aboveZero1 = distanceTimeScale > 0.0F ? 1 : 0;
        int aboveZero2 = distanceAttenuationExponent > 0.0F ? 1 : 0;
        if ((aboveZero1 & aboveZero2) != 0) {
            this.distanceAttenuated = true;
        } else {
            this.distanceAttenuated = false;
        }

        this.distanceScale = distanceTimeScale;
        this.distanceExponent = distanceAttenuationExponent;
        loopCount = 1;
        loops = new LoopingSource[1];

        // Runs once, filling the single loop entry. The repeats value is not read.
        for (int index = 0; index <= 0; index++) {
            loops[0] = ModelFactory.loadSoundModel(filePath, null, world, true, gain, duration, minTempo, maxTempo);
        }
    }

    public final void loadPropellerSound(float maxGain, float stallSpeed, float maxSpeed, float distanceTimeScale, float distanceAttenuationExponent, float speedTimeScale) {
        this.propStallSpeed = stallSpeed;
        this.propMaxSpeed = maxSpeed;
        this.propVolume = maxGain;
        // Unlike the loop, the propeller uses the attenuation exponent as the weight and the time
        // scale as the power.
        this.propExponent = distanceTimeScale;
        this.propScale = distanceAttenuationExponent;
        this.windPitchFactor = speedTimeScale;
        int aboveZero1 = distanceTimeScale > 0.0F ? 1 : 0;
        int aboveZero2 = distanceAttenuationExponent > 0.0F ? 1 : 0;
        if ((aboveZero1 & aboveZero2) != 0) {
            this.propAttenuated = true;
        } else {
            this.propAttenuated = false;
        }

        propellerSound = ModelFactory.loadSoundModel(basePath + "propeller.wav", null, world, true, maxGain, 1.0F, 0.5F, 1.5F);
    }

    public final void loadWindSound(float maxGain, float minMoveAmount, float maxMoveAmount, float distanceTimeScale, float distanceAttenuationExponent) {
        int aboveZero1 = distanceTimeScale > 0.0F ? 1 : 0;
        int aboveZero2 = distanceAttenuationExponent > 0.0F ? 1 : 0;
        if ((aboveZero1 & aboveZero2) != 0) {
            this.windAttenuated = true;
        } else {
            this.windAttenuated = false;
        }

        this.windVolume = maxGain;
        this.windMinSpeed = minMoveAmount;
        this.windMaxSpeed = maxMoveAmount;
        this.windScale = distanceAttenuationExponent;
        // Parameters map as for the propeller: the time scale is the power and the attenuation
        // exponent is the weight.
        this.windExponent = distanceTimeScale;
        windSound = ModelFactory.loadSoundModel(basePath + "wind.wav", null, world, true, maxGain, 1.0F, 0.5F, 1.5F);
    }

    @Override
    public final void onStart() {
        // Arms a second clean-up on the next update, which catches any loop, slot source or crash
        // sound loaded after this call.
        this.stopRequested = true;
        this.wasStopped = false;
        this.wasSilent = false;

        int index;
        for (index = 0; index < loopCount; index++) {
            if (this.loops[index] != null) {
                this.loops[index].dispose();
            }
        }

        for (index = 0; index < this.slots.size(); index++) {
            ((SoundSlot) this.slots.get(index)).source.dispose();
        }

        if (crashSound != null) {
            crashSound.dispose();
        }

        if (propellerSound != null) {
            propellerSound.dispose();
        }

        if (windSound != null) {
            windSound.dispose();
        }

        for (index = 0; index < loopCount; index++) {
            this.loops[index] = null;
        }

        crashSound = null;
        propellerSound = null;
        windSound = null;
        // The propeller and wind are released here but not in the stop-request branch of update,
        // which does not handle them.
        this.slots.removeAllElements();
    }

    @Override
    public final void onStop() {
        int index;
        // Resets loops, propeller, wind and slot sources. The crash sound is not reset.
        for (index = 0; index < loopCount; index++) {
            if (this.loops[index] != null) {
                this.loops[index].reset();
            }
        }

        if (propellerSound != null) {
            propellerSound.reset();
        }

        if (windSound != null) {
            windSound.reset();
        }

        for (index = 0; index < slots.size(); index++) {
            if (((SoundSlot) this.slots.get(index)).source != null) {
                ((SoundSlot) this.slots.get(index)).source.reset();
            }
        }
    }

    @Override
    public final void update(long simTimeNanos, long frameDeltaNanos) {
        if (this.loops != null) {
            int index;
            // A stop-request frame only disposes and clears. No positions, volumes or play states
            // are updated until the next frame.
            if (this.stopRequested) {
                for (index = 0; index < loopCount; index++) {
                    if (this.loops[index] != null) {
                        this.loops[index].dispose();
                    }
                }

                for (index = 0; index < this.slots.size(); index++) {
                    ((SoundSlot) this.slots.get(index)).source.dispose();
                }

                if (this.crashSound != null) {
                    this.crashSound.dispose();
                }

                for (index = 0; index < loopCount; index++) {
                    this.loops[index] = null;
                }

                this.crashSound = null;
                this.stopRequested = false;
            } else {
                boolean silentStateBeforeUpdate = this.wasSilent;
                boolean stoppedStateBeforeUpdate = this.wasStopped;

                // The crash plays only on the frame this value changes from false to true, and
                // only when a crash sound is loaded.
                boolean paused = this.vehicle.isSoundEngaged();
                if (!this.wasPaused && paused && this.crashSound != null) {
                    // position still holds the values written during the previous frame, since
                    // this frame's channel data is read further down.
                    this.crashSound.setPosition(this.position);
                    this.crashSound.setVolumeScale(1.0F);

                    for (index = 0; index < loopCount; index++) {
                        if (this.loops[index] != null) {
                            this.loops[index].pause();
                        }
                    }

                    for (index = 0; index < this.slots.size(); index++) {
                        ((SoundSlot) this.slots.get(index)).source.pause();
                        ((SoundSlot) this.slots.get(index)).playing = false;
                    }

                    if (propellerSound != null) {
                        propellerSound.pause();
                    }

                    if (windSound != null) {
                        windSound.pause();
                    }

                    this.loopPlaying = false;
                    this.propellerPlaying = false;
                    this.windPlaying = false;
                    // Everything else is paused first so the crash is heard alone. Slots and loops
                    // then stay paused while wasPaused is true.
                    this.crashSound.play();
                }

                this.wasPaused = paused;
                float timeDelta = frameDeltaNanos * 1.0E-9F;
                Vector3f listenerLocation = this.world.getListener().getLocation();
                Matrix3f rotation = this.vehicle.getOrientation();
                this.position[0] = this.vehicle.getPoint(1).getX();
                this.position[1] = this.vehicle.getPoint(1).getY();
                this.position[2] = this.vehicle.getPoint(1).getZ();
                this.velocity[0] = this.vehicle.getNormal(1).getX();
                this.velocity[1] = this.vehicle.getNormal(1).getY();
                this.velocity[2] = this.vehicle.getNormal(1).getZ();
                // enginePower starts from channel 1. With a loop loaded it is replaced by the last
                // loop's value, which the loop threshold and propeller checks read.
                float enginePower = this.vehicle.getRadius(1);
                float groundSpeed = this.vehicle.getWeight(1);
                float airSpeed = FastMath.sqrt(this.velocity[0] * this.velocity[0] + this.velocity[1] * this.velocity[1] + this.velocity[2] * this.velocity[2]);
                float angle = this.vehicle.getSoundAngle();
                float instantGain;
                float gain;
                if (this.slots.size() > 0) {
                    // Vehicle readings are stored once per frame in a shared EmitterState that
                    // every slot source receives.
                    this.state.speed = timeDelta;
                    this.state.axisValue = this.vehicle.getRadius(1);
                    this.state.translation = this.vehicle.getWeight(1);
                    this.state.distance = this.vehicle.getSoundAngle();
                    this.state.velocity = this.vehicle.getTangent(1);

                    for (index = 0; index < this.slots.size(); index++) {
                        instantGain = 1.0F;
                        if (((SoundSlot) this.slots.get(index)).attenuated) {
                            float distance = VectorMath.projectedDistanceOnAxis(this.position, listenerLocation, rotation, ((SoundSlot) this.slots.get(index)).referenceDistance);
                            // Distance gain blends toward 1 by the slot's scale. With scale 0.5,
                            // distance 0.25 and exponent 1, gain = 0.5·0.25 + 0.5 = 0.625.
                            float attenuation = ((SoundSlot) this.slots.get(index)).scale * FastMath.pow(distance, ((SoundSlot) this.slots.get(index)).exponent);
                            gain = attenuation + (1.0F - ((SoundSlot) this.slots.get(index)).scale);
                            instantGain *= gain;
                        }

                        ((SoundSlot) this.slots.get(index)).source.update(this.position, this.velocity, this.state, instantGain);
                        // A moving vehicle pauses a playing slot. A slot restarts only when the
                        // vehicle is not moving and isSoundEngaged was false this frame.
                        if (this.vehicle.isMoving() && ((SoundSlot) this.slots.get(index)).playing) {
                            ((SoundSlot) this.slots.get(index)).source.pause();
                            ((SoundSlot) this.slots.get(index)).playing = false;
                        }

                        if (!((SoundSlot) this.slots.get(index)).playing && !this.vehicle.isMoving() && !this.wasPaused) {
                            ((SoundSlot) this.slots.get(index)).source.play();
                            ((SoundSlot) this.slots.get(index)).playing = true;
                        }
                    }
                }

                for (index = 0; index < loopCount; index++) {
                    instantGain = 1.0F;
                    if (this.loops[index] != null) {
                        // Loop i reads vehicle channel i + 1. Channel 0 is never read.
                        this.position[0] = this.vehicle.getPoint(index + 1).getX();
                        this.position[1] = this.vehicle.getPoint(index + 1).getY();
                        this.position[2] = this.vehicle.getPoint(index + 1).getZ();
                        this.velocity[0] = this.vehicle.getNormal(index + 1).getX();
                        this.velocity[1] = this.vehicle.getNormal(index + 1).getY();
                        this.velocity[2] = this.vehicle.getNormal(index + 1).getZ();
                        if (this.distanceAttenuated) {
                            float distance = VectorMath.projectedDistanceOnAxis(this.position, listenerLocation, rotation, 0);
                            float attenuation = this.distanceScale * FastMath.pow(distance, this.distanceExponent);
                            gain = attenuation + (1.0F - this.distanceScale);
                            instantGain *= gain;
                        }

                        enginePower = this.vehicle.getRadius(index + 1);
                        // Engine power scales the loop's volume together with the distance gain,
                        // and is also passed on unscaled.
                        this.loops[index].update(this.position, this.velocity, enginePower * instantGain, enginePower, timeDelta);
                    }
                }

                if (this.vehicle.isMoving() && this.loopPlaying) {
                    for (index = 0; index < loopCount; index++) {
                        if (this.loops[index] != null) {
                            this.loops[index].pause();
                        }
                    }

                    this.loopPlaying = false;
                }

                // The loop pauses when power is at or below 0.002 and plays when it is at or
                // above. At exactly 0.002 it pauses and restarts in the same frame.
                if ((double) enginePower <= 0.002D && this.loopPlaying) {
                    for (index = 0; index < loopCount; index++) {
                        if (this.loops[index] != null) {
                            this.loops[index].pause();
                        }
                    }

                    this.loopPlaying = false;
                }

                if ((double) enginePower >= 0.002D && !this.loopPlaying && !this.vehicle.isMoving() && !this.wasPaused) {
                    for (index = 0; index < loopCount; index++) {
                        if (this.loops[index] != null) {
                            this.loops[index].play();
                        }
                    }

                    this.loopPlaying = true;
                }

                if (propellerSound != null) {
                    instantGain = 1.0F;
                    this.position[0] = this.vehicle.getPoint(1).getX();
                    this.position[1] = this.vehicle.getPoint(1).getY();
                    this.position[2] = this.vehicle.getPoint(1).getZ();
                    this.velocity[0] = this.vehicle.getNormal(1).getX();
                    this.velocity[1] = this.vehicle.getNormal(1).getY();
                    this.velocity[2] = this.vehicle.getNormal(1).getZ();
                    if (this.propAttenuated) {
                        float distance = VectorMath.projectedDistanceOnAxis(this.position, listenerLocation, rotation, 0);
                        float attenuation = this.propScale * FastMath.pow(distance, this.propExponent);
                        gain = attenuation + (1.0F - this.propScale);
                        instantGain *= gain;
                    }

                    groundSpeed = this.vehicle.getWeight(1);
                    float propellerGain;
                    // The propeller is silent below stall speed or when engine power is under 0.5.
                    // At max speed or above it plays at full gain. When the two speeds are equal,
                    // this branch never divides by zero, because any speed at or above stall skips
                    // the curve.
                    if (!(groundSpeed < this.propStallSpeed) && !(enginePower < 0.5D)) {
                        if (groundSpeed < this.propMaxSpeed) {
                            // Maps the range from stall speed to max speed onto −1 to 1, then
                            // applies a logistic curve. With stall 10 and max 30, a speed of 20
                            // gives 0 → 0.5, and 30 would give about 0.993, so the jump to 1.0 is
                            // small.
                            float normalizedSpeed = -1.0F + 2.0F * (groundSpeed - this.propStallSpeed) / (this.propMaxSpeed - this.propStallSpeed);
                            propellerGain = 1.0F / (1.0F + FastMath.pow(2.7182817F, -5.0F * normalizedSpeed));
                        } else {
                            propellerGain = 1.0F;
                        }
                    } else {
                        propellerGain = 0.0F;
                    }

                    this.propellerSound.update(this.position, this.velocity, propellerGain * instantGain, 1.0F, timeDelta);
                    if (this.vehicle.isMoving() && this.propellerPlaying) {
                        this.propellerSound.pause();
                        this.propellerPlaying = false;
                    }

                    // Zero gain always pauses the propeller. It restarts once gain is positive and
                    // the vehicle is not moving, whatever wasPaused holds.
                    if (propellerGain <= 0.0F) {
                        this.propellerSound.pause();
                        this.propellerPlaying = false;
                    }

                    if (propellerGain > 0.0F && !this.propellerPlaying && !this.vehicle.isMoving()) {
                        this.propellerSound.play();
                        this.propellerPlaying = true;
                    }
                }

                if (this.windSound != null) {
                    instantGain = 1.0F;
                    this.position[0] = this.vehicle.getPoint(1).getX();
                    this.position[1] = this.vehicle.getPoint(1).getY();
                    this.position[2] = this.vehicle.getPoint(1).getZ();
                    this.velocity[0] = this.vehicle.getNormal(1).getX();
                    this.velocity[1] = this.vehicle.getNormal(1).getY();
                    this.velocity[2] = this.vehicle.getNormal(1).getZ();
                    if (this.windAttenuated) {
                        // Wind attenuation uses axis index 1, whereas the loop and propeller use
                        // 0.
                        float distance = VectorMath.projectedDistanceOnAxis(this.position, listenerLocation, rotation, 1);
                        float attenuation = this.windScale * FastMath.pow(distance, this.windExponent);
                        gain = attenuation + (1.0F - this.windScale);
                        instantGain *= gain;
                    }

                    airSpeed = FastMath.sqrt(this.velocity[0] * this.velocity[0] + this.velocity[1] * this.velocity[1] + this.velocity[2] * this.velocity[2]);
                    // Linear ramp clamped to 0..1. With min 10 and max 50, a speed of 30 gives
                    // 0.5.
                    float windGain = (airSpeed - this.windMinSpeed) / (this.windMaxSpeed - this.windMinSpeed);
                    if (windGain < 0.0F) {
                        windGain = 0.0F;
                    }

                    if (windGain > 1.0F) {
                        windGain = 1.0F;
                    }

                    // The sound angle then boosts or cuts the clamped value, so the result can
                    // leave 0..1. For example, 0.5 with angle 0.2 and factor 1 gives 0.6, and the
                    // pitch-like argument is then 1 + 0.6·0.5 = 1.3.
                    windGain *= 1.0F + this.vehicle.getSoundAngle() * this.windPitchFactor;
                    this.windSound.update(this.position, this.velocity, windGain * instantGain, 1.0F + windGain * 0.5F, timeDelta);
                    if (this.vehicle.isMoving() && this.windPlaying) {
                        this.windSound.pause();
                        this.windPlaying = false;
                    }

                    // Like the propeller, wind pauses at zero gain and resumes when gain is
                    // positive and the vehicle is not moving, regardless of wasPaused.
                    if (windGain <= 0.0F) {
                        this.windSound.pause();
                        this.windPlaying = false;
                    }

                    if (windGain > 0.0F && !this.windPlaying && !this.vehicle.isMoving()) {
                        this.windSound.play();
                        this.windPlaying = true;
                    }
                }
            }
        }
    }

    /**
     * Sets one volume scale on every loaded source, including the crash sound. The crash's own
     * update in update resets its scale to 1.0.
     */
    public final void setGain(float gain) {
        int loopIndex;
        if (this.crashSound != null) {
            this.crashSound.setVolumeScale(gain);
        }

        if (this.propellerSound != null) {
            this.propellerSound.setVolumeScale(gain);
        }

        if (this.windSound != null) {
            this.windSound.setVolumeScale(gain);
        }

        if (this.loops != null) {
            for (loopIndex = 0; loopIndex < this.loops.length; loopIndex++) {
                // Entries cleared by onStart or a stop request are skipped, as elsewhere in the
                // class.
                if (this.loops[loopIndex] != null) {
                    this.loops[loopIndex].setVolumeScale(gain);
                }
            }
        }

        if (this.slots != null) {
            for (loopIndex = 0; loopIndex < this.slots.size(); loopIndex++) {
                ((SoundSlot) this.slots.get(loopIndex)).source.setVolumeScale(gain);
            }
        }
    }

}

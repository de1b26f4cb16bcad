package net.ZaldeVel.audio;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Singleton controlling the jME3 audio listener: position,
 * orientation and volume.
 *
 */
public final class SoundDriver {

    private Vector3f position = new Vector3f();
    private Quaternion rotation = new Quaternion();
    private FlightSimulation simulation = null;
    private float sfxVolume = 1f;
    private float muteFactor = 1f;
    private float sfxFactor = 1f;
    private float masterVolume = 1f;

    private static SoundDriver instance;

    /**
     * Returns null if construction throws, so callers such as SoundEffect.playFade would fail on
     * the dereference.
     */
    public static SoundDriver getInstance() {
        if (instance == null) {
            try {
                instance = new SoundDriver();
            } catch (Exception e) {
                ConsoleLog.getInstance().addLine("SoundDriver could not initialized");
                return null;
            }
        }
        return instance;
    }

    /**
     * Initialise the listener at (0, TriangleDebugRenderer.getTriangleThickness(), 0)
     * with identity rotation and zero velocity, and register the simulation reference.
     */
    public final void init(FlightSimulation sim) {
        simulation = sim;
        // With no listener, position and rotation are left unset, but the simulation reference is
        // still stored.
        if (simulation.getListener() != null) {
            position.set(0, TriangleDebugRenderer.getTriangleThickness(), 0);        // Position of Listener
            this.simulation.getListener().setLocation(position);
            this.simulation.getListener().setVolume(1);
            rotation.fromRotationMatrix(1, 0, 0, 0, 1, 0, 0, 0, 1);                     // Orientation of Listener
            this.simulation.getListener().setRotation(rotation);
            // The position vector is reused to hold zero velocity, so it no longer holds the
            // listener location after init.
            position.set(0, 0, 0);
            this.simulation.getListener().setVelocity(position);                                 // Velocity of Listener
        }
    }

    private SoundDriver() {
    }

    /**
     * Move the listener to {@code listenerPosition}.
     */
    public final void setListenerPosition(float[] listenerPosition) {
        // Expects at least three elements; requires init to have run, since simulation is
        // dereferenced without a null check.
        position.set(listenerPosition[0], listenerPosition[1], listenerPosition[2]);
        simulation.getListener().setLocation(position);
    }

    /**
     * Update the listener's orientation.
     */
    public final void setListenerRotation(Quaternion q) {
        simulation.getListener().setRotation(q);
    }

    /**
     * Set the master volume used by {@link SoundEffect}.
     */
    public final void setMasterVolume(float volume) {
        masterVolume = volume;
    }

    /**
     * Current master volume scalar.
     */
    public final float getMasterVolume() {
        return masterVolume;
    }

    /**
     * Indicates whether sound is muted.
     *
     * @return true if muted
     */
    public final boolean isMuted() {

        // Mute is stored as a 0/1 factor that is multiplied into the listener volume, not as a
        // separate flag.
        if (muteFactor <= 0f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets mute state.
     *
     * @param so set true to mute
     */
    public final void setMuted(boolean so) {
        if (so) {
            muteFactor = 0f;
        } else {
            muteFactor = 1f;
        }
        // Listener volume is always sfxVolume × muteFactor × sfxFactor; either factor at 0
        // silences everything regardless of sfxVolume.
        if (simulation != null && simulation.getListener() != null) {
            simulation.getListener().setVolume(sfxVolume * muteFactor * sfxFactor);
        }
    }

    /**
     * Switches sound effects on or off.
     *
     * @param on set true to switch sound effects on
     */
    public final void setSfxOn(boolean on) {
        if (on) {
            sfxFactor = 1f;
        } else {
            sfxFactor = 0f;
        }
        if (simulation != null && simulation.getListener() != null) {
            simulation.getListener().setVolume(sfxVolume * muteFactor * sfxFactor);
        }
    }

    /**
     * Indicates whether sound effects are on.
     */
    public final boolean isSfxOn() {
        // sfxFactor is only ever 0 or 1, so comparing against 0.5 just tells the two apart.
        if (sfxFactor > 0.5f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set SFX volume to specified value
     */
    public final void setSfxVolume(float v) {
        sfxVolume = v;
        // Unlike setMuted and setSfxOn, this has no null check and throws if called before init.
        this.simulation.getListener().setVolume(v * muteFactor * sfxFactor);
    }
}

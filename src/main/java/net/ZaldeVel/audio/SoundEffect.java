package net.ZaldeVel.audio;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Wrapper around a single {@link AudioNode} from the JME3 audio pipeline.
 *
 * <p>Provides play / pause / dispose plus a volume scale that is
 * multiplied into the underlying node's volume.
 *
 */
public class SoundEffect {

    /**
     * jME3 audio node, or null if loading failed
     */
    protected AudioNode audio;

    /**
     * Base volume scale for this effect.
     */
    protected float baseVolume;

    /**
     * Back-link to the simulation used to find the AudioRenderer and AssetManager.
     */
    private FlightSimulation simulation;

    /**
     * Fade state; set to 1 once the volume has been applied.
     */
    private float fadeLevel = 0.0f;

    /**
     * File path of the audio asset.
     */
    private String path;

    /**
     * Volume multiplier applied in {@link #playFade}.
     */
    protected float volumeScale = 1f;

    /**
     * Create an effect bound to {@code sim}, loading the audio
     * asset at {@code filename} as a buffer source.
     */
    public SoundEffect(FlightSimulation sim, String filename, float baseVolume) {

        this.baseVolume = baseVolume;

        simulation = sim;
        path = filename;
        volumeScale = 1f;

        // Everything up to and including the last '/' is the directory; with no '/', lastIndexOf
        // gives -1, so path2 is empty and name2 is the whole filename.
        final String path2 = filename.substring(0, filename.lastIndexOf("/") + 1);
        final String name2 = filename.substring(filename.lastIndexOf("/") + 1);

        // The locator is registered only for this load, so the node can resolve name2 relative to
        // its own directory.
        sim.getAssetManager().registerLocator(path2, FileLocator.class);

        try {
            // A load failure leaves audio null; every other method checks for null, so a missing
            // file gives silence instead of an exception.
            audio = new AudioNode(sim.getAssetManager(), name2, DataType.Buffer);
        } catch (Exception e) {
            ConsoleLog.getInstance().addLine("Sound " + name2 + " missing?");
            audio = null;
        }

        // Unregistering and clearing the cache stops later loads from reusing this directory or a
        // cached copy. The cast assumes the asset manager is a DesktopAssetManager.
        sim.getAssetManager().unregisterLocator(path2, FileLocator.class);
        ((DesktopAssetManager) sim.getAssetManager()).clearCache();
    }

    /**
     * Apply the master volume, base volume and {@code volumeScale} to the
     * underlying {@link AudioNode}, once until the fade level changes.
     */
    public final void playFade(float deltaTime) {

        // fadeLevel is only ever set to 1, so the volume is applied once. A later setVolumeScale
        // or master volume change has no effect on this node afterwards.
        if (fadeLevel == 1.0f) {
            return;
        }
        fadeLevel = 1.0f;
        if (audio != null) {
            audio.setVolume(volumeScale * baseVolume * SoundDriver.getInstance().getMasterVolume());
        }
    }

    /**
     * Start playback.
     */
    public final void play() {
        if (audio != null) {
            audio.play();
        }
    }

    /**
     * Pause playback.
     */
    public final void pause() {
        if (audio != null) {
            audio.pause();
        }
    }

    /**
     * Stop playback, delete the audio data and remove the node.
     * Safe to call multiple times.
     */
    public final void dispose() {

        if (audio != null) {
            audio.stop();

            ((BaseApplication) simulation).getAudioRenderer().deleteAudioData(audio.getAudioData());
            audio.removeFromParent();
        }
        audio = null;
    }

    /**
     * Set the volume multiplier.
     */
    public final void setVolumeScale(float volumeScale) {
        this.volumeScale = volumeScale;
    }
}

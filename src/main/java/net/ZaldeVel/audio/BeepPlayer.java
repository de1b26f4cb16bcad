package net.ZaldeVel.audio;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Pool of short beeps played when the stick notification detector fires.
 *
 * <p>Each beep is loaded lazily on first use as a non-positional
 * jME3 {@link AudioNode}. Volume and enabled flag are initialised from
 * {@link net.ZaldeVel.settings.SoundSettings} and updated via {@link #setBeepVolume}.
 *
 */
public final class BeepPlayer {
    /**
     * Four channels, so beep ids must be 0..3; GearShiftSound passes id-1, so settings ids must be
     * 1..4.
     */
    private int channelCount = 4;
    private AudioNode[] beeps = new AudioNode[channelCount];
    private static BeepPlayer instance = null;
    /**
     * Settings volume is treated as a percent: 50 becomes 0.5.
     */
    private float volume = 0.01f * net.ZaldeVel.settings.SoundSettings.getInstance().getBeepVolume();
    private boolean enabled = net.ZaldeVel.settings.SoundSettings.getInstance().getBeepSoundOn();

    public static BeepPlayer getInstance() {
        if (instance == null) {
            instance = new BeepPlayer();
        }
        return instance;
    }

    private BeepPlayer() {
    }

    /**
     * Play beep {@code id}. First call lazily loads
     * {@code beep&lt;id&gt;.wav} from the beep-sound path.
     */
    public final void beep(int id) {

        // While disabled or at zero volume, nothing is loaded.
        if (enabled && volume > 0.0f) {
            if (beeps[id] == null) {

                final String path2 = net.ZaldeVel.g.Paths.getBeepSoundsPath();
                final String name = "beep" + id + ".wav";

                final AssetManager assetManager= ((HudLayout)MainApp.getUtilities()).getCamera2().getAssetManager();
                assetManager.registerLocator(path2, FileLocator.class);
                AudioNode node;
                try {
                    node = new AudioNode(assetManager, name, AudioData.DataType.Buffer);
                } catch (Exception e) {
                    ConsoleLog.getInstance().addLine("Problems creating AudioNode beep" + id);
                    // On failure the locator stays registered, and the next call tries the load
                    // again.
                    return;
                }
                assetManager.unregisterLocator(path2, FileLocator.class);

                node.setPositional(false);
                node.setLooping(false);
                node.setVolume(volume);

                beeps[id] = node;
            }
            beeps[id].play();
        }
    }

    /**
     * Set the volume and enabled flag and apply the volume to every
     * cached beep.
     */
    public final void setBeepVolume(float volume, boolean so) {
        // Taken as a 0..1 value as given, not a percent, unlike the initialiser.
        this.volume = volume;
        this.enabled = so;
        for (int i = 0; i < channelCount; i++) {
            if (beeps[i] != null) {
                beeps[i].setVolume(volume);
            }
        }
    }
}

/*
 * Turns changes in the FlightModeFlags idle-up value and the training run flag into spoken cues on
 * each update call. A change goes through schedule, which sets a per-cue countdown; later update
 * calls with no change count it down, then load the cue's WAV on first use and play it. lastPlayed
 * suppresses repeats, lastEngine chooses motor-on over a bank cue, and onStateChanged opens a
 * brief window where changes are absorbed silently.
 */
package net.ZaldeVel.audio;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.app.FocusListener;
import net.ZaldeVel.app.ListenerRegistry;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.training.TrainingManager;

/**
 * Plays spoken cues for motor on / off, bank changes and rescue mode
 * changes.
 *
 * <p>A cue is played after a per-cue delay and is skipped if it equals the
 * last cue played. After a state-change notification, changes are tracked
 * without cues for a short cooldown.
 *
 */
public final class EngineSoundPlayer implements FocusListener{

    private EngineState pendingState;
    /**
     * Last cue actually played; schedule drops a request equal to it.
     */
    private EngineState lastPlayed;
    /**
     * Last played motor or bank cue; MOTOR_OFF here makes the next idle-up of 1 to 3 announce
     * MOTOR_ON instead of a bank.
     */
    private EngineState lastEngine;

    private int lastState;

    private boolean rescueOn;

    /**
     * Seconds left before pendingState plays; any negative value means nothing is pending.
     */
    private float delay = -1;
    private float cooldown;

    // 7 possible sounds: motor_on, motor_off, bank1..3, rescue_start, rescue_stop
    private int soundCount = 7;
    private AudioNode[] sounds = new AudioNode[soundCount];
    private String[] germanNames = new String[]{"motor_ein", "motor_aus", "bank1", "bank2", "bank3", "rettung_s", "rettung_e"};
    private String[] englishNames = new String[]{"motor_on", "motor_off", "bank1", "bank2", "bank3", "rescue_s", "rescue_e"};
    /**
     * Seconds of wait per cue, indexed by EngineState ordinal like the name arrays; RESCUE_OFF
     * waits 1.5 s, all others 0.4 s.
     */
    private float[] delays = new float[]{0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 1.5f};

    public static EngineSoundPlayer getInstance() {
        if (instance == null) {
            instance = new EngineSoundPlayer();
        }
        return instance;
    }

    private static EngineSoundPlayer instance = null;

    private EngineSoundPlayer() {
        ListenerRegistry.getInstance().addListener(this);
    }

    /**
     * Settings value scaled by 0.01, e.g. 80 becomes 0.8; applied to each node when it is loaded.
     */
    private float volume = 0.01f * net.ZaldeVel.settings.SoundSettings.getInstance().getCommandVolume();

    public final void setVolume2(float volume) {
        this.volume = volume;
        for (int i = 0; i < soundCount; i++) {
            if (sounds[i] != null) {
                sounds[i].setVolume(volume);
            }
        }
    }

    /**
     * Repeating the last played cue is not scheduled and also cancels any pending cue by setting
     * delay to -1.
     */
    private void schedule(EngineState state) {
        if (state != lastPlayed) {
            pendingState = state;
            delay = delays[pendingState.ordinal()];
        } else {
            delay = -1;
        }
    }

    public final void update(float deltaTime) {

        if (FlightModeFlags.getInstance() == null) {
            return;
        }

        // During cooldown the current idle-up and training values are copied in silently, so once
        // it ends they are not seen as changes.
        if (cooldown > 0) {
            cooldown -= deltaTime;
            lastState = FlightModeFlags.getActiveIdleUp();
            rescueOn = TrainingManager.getInstance().isRunning();
            return;
        }

        boolean trainingOn = TrainingManager.getInstance().isRunning();
        int s = FlightModeFlags.getActiveIdleUp();

        // Training changes are checked first; lastState is synced here so an idle-up change in the
        // same update does not produce a second cue.
        if (trainingOn != rescueOn) {
            rescueOn = trainingOn;
            if (rescueOn) {
                schedule(EngineState.RESCUE_ON);
            } else {
                schedule(EngineState.RESCUE_OFF);
            }
            lastState = FlightModeFlags.getActiveIdleUp();
            return;
        }

        if (s != lastState) {
            delay = -1;
            lastState = s;
            switch (s) {
                // Idle-up 0 and 4 both mean motor off; values outside 0 to 4 schedule nothing and
                // leave delay at -1.
                case 0:
                case 4:
                    schedule(EngineState.MOTOR_OFF);
                    return;
                case 1:
                    // Example: with lastEngine MOTOR_OFF, idle-up going from 0 to 2 gives
                    // MOTOR_ON, not BANK_2; once MOTOR_ON has played, a later change to 2 gives
                    // BANK_2.
                    if (lastEngine == EngineState.MOTOR_OFF) {
                        schedule(EngineState.MOTOR_ON);
                        return;
                    }
                    schedule(EngineState.BANK_1);
                    return;
                case 2:
                    if (lastEngine == EngineState.MOTOR_OFF) {
                        schedule(EngineState.MOTOR_ON);
                        return;
                    }
                    schedule(EngineState.BANK_2);
                    return;
                case 3:
                    if (lastEngine == EngineState.MOTOR_OFF) {
                        schedule(EngineState.MOTOR_ON);
                        return;
                    }
                    schedule(EngineState.BANK_3);
                    return;
            }
            return;
        }

        // The countdown runs only on updates with no change, since every change branch returns
        // earlier; e.g. 0.4 s at 0.1 s steps plays after about five such updates.
        if (delay >= 0) {
            delay -= deltaTime;
            if (delay < 0) {

                final int i = pendingState.ordinal();
                // Loaded once per cue and cached, so the language active at first load is kept for
                // that cue.
                if (sounds[i] == null) {
                    String[] fileNames = englishNames;
                    String path2 = Paths.getEnglishSoundsPath();
                    if (LocalizationManager.getInstance().isGerman()) {
                        fileNames = germanNames;
                        path2 = Paths.getGermanSoundsPath();
                    }

                    final AssetManager assetManager= ((HudLayout)MainApp.getUtilities()).getCamera2().getAssetManager();
                    assetManager.registerLocator(path2, FileLocator.class);
                    final AudioNode node = new AudioNode(assetManager,
                            fileNames[i] + ".wav",
                            AudioData.DataType.Buffer
                    );
                    assetManager.unregisterLocator(path2, FileLocator.class);

                    node.setPositional(false);
                    node.setLooping(false);
                    node.setVolume(volume);

                    sounds[i] = node;

                }

                sounds[i].play();
                lastPlayed = pendingState;

                // Ordinals 0 to 4 are the motor and bank cues; rescue cues never change
                // lastEngine.
                if (pendingState.ordinal() <= 4) {
                    lastEngine = pendingState;
                }
            }
        }
    }

    @Override
    public final void onStateChanged(boolean rescueOn) {
        // Starts a 0.3 s quiet window and cancels any pending cue.
        cooldown = 0.3f;
        delay = -1;
    }

}

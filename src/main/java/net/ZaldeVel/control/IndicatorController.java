package net.ZaldeVel.control;

import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.audio.GearShiftSound;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.settings.TrainingSettings;

/**
 * Feeds control axis values to the gear shift sound.
 */
public final class IndicatorController extends UpdateTask implements SceneChangeListener {


    private static GearShiftSound gearShiftSound = null;

    /**
     * Static request flags are applied on the next update, in the order refresh, activate, then deactivate.
     * If activate and deactivate are both pending, deactivate wins.
     */
    private static boolean refreshPending = false;

    private static boolean deactivatePending = false;

    private static boolean activatePending = false;

    private static boolean loaded = false;

    private static IndicatorController instance = null;

    private ControlAxes source;


    private IndicatorController () {
        // The sound is created and reloaded eagerly, so update can normally rely on it existing.
        ensureLoaded ();
    }


    public static IndicatorController getInstance () {
        if (instance == null) {
            instance = new IndicatorController ();
        }

        return instance;
    }


    private static void ensureLoaded () {
        if (gearShiftSound == null) {
            gearShiftSound = new GearShiftSound ();
            gearShiftSound.reload ();
        }
    }


    @Override
    public final void update (long clock, long elapsedTime) {
        if (refreshPending) {
            ensureLoaded ();
            // On the first load ensureLoaded has already reloaded, so this reloads a second time.
            gearShiftSound.reload ();
            refreshPending = false;
        }

        if (activatePending) {
            ensureLoaded ();
            gearShiftSound.setNotificationActive (true);
            activatePending = false;
        }

        if (deactivatePending) {
            ensureLoaded ();
            gearShiftSound.setNotificationActive (false);
            deactivatePending = false;
        }

        if (gearShiftSound != null) {
            // Axes are fed to the sound only while isNotificationActive is true, which the activate request sets.
            if (gearShiftSound.isNotificationActive ()) {
                if (this.source != null) {
                    gearShiftSound.update ((int) (100 * this.source.getYaw ()), (int) (100 * this.source.getPitch ()), (int) (100 * this.source.getNick ()), (int) (100 * this.source.getRoll ()));
                }
            }
        }
    }


    public static void requestRefresh () {
        refreshPending = true;
    }


    /** Requests the sound state that matches the notification setting: active sets the activate request. */
    public static void updateIndicators () {
        if (TrainingSettings.getInstance ().isNotificationActive ()) {
            activatePending = true;
        } else {
            deactivatePending = true;
        }
    }


    @Override
    public final void onStop () {
    }


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        if (mode == 1) {
            this.source = null;

            if (scene != null) {
                if (scene.getBody () != null) {
                    this.source = scene.getBody ().getControls ();
                }
            }
        }
    }
}

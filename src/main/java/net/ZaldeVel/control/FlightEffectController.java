/*
 * Singleton update task that shows, feeds and removes a set of four stick panels. Static requests
 * set counters and flags, and each update applies them in order: delayed creation, delayed
 * rescale, removal, then feeding control axes from the selected body and updating each panel.
 * setup must supply the layout before a creation request matures. A listener, if set, is told when
 * the panels appear or go.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud.StickPanelSet;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;

/**
 * Feeds updates to the flight effects.
 *
 * @see HeadingFeeder
 * @see HudOverlayController
 * @see SpeedFeeder
 */
public final class FlightEffectController extends UpdateTask implements SceneChangeListener {


    /**
     * Static, so the panel set is shared by all callers and is not touched by scene changes.
     */
    private static StickPanelSet activeEffect;

    /**
     * Counts updates until the panels are created; 0 means no creation is pending.
     */
    private static int burstTimer = 0;

    private static boolean burstPending = false;

    private static boolean resetPending = false;

    private static float intensity = 0;

    private static int resetTimer = 0;

    private ControlAxes source;

    private static FlightEffectController instance = null;

    private EffectListener listener = null;

    private HudLayout target;

    /**
     * Package-visible arrays set by setup, read and written by index through SlotValueAccessor.
     */
    float[] leftValues;

    float[] rightValues;

    private AttitudeControl[] slots;


    /**
     * Each of the four slots is bound to one index of the left and right arrays.
     */
    private FlightEffectController () {
        this.slots = new AttitudeControl[4];

        for (int i = 0; i < 4; i++) {
            this.slots[i] = new SlotValueAccessor (this, i);
        }
    }


    public final void addListener (HudMenu listener) {
        this.listener = listener;
    }


    public final void setup (HudLayout layout, float[] _leftValues, float[] _rightValues) {
        this.target = layout;
        this.leftValues = _leftValues;
        this.rightValues = _rightValues;
    }


    public static FlightEffectController getInstance () {
        if (instance == null) {
            instance = new FlightEffectController ();
        }

        return instance;
    }


    @Override
    public final void update (long clock, long elapsedTime) {
        // The listener is told true on every update while the counter runs, not only when the
        // panels appear. requestBurst sets 1, so the next update creates the panels. setInterval
        // sets 10 whatever delay it receives, so the panels appear on the tenth update.
        if (burstTimer > 0) {
            burstTimer--;

            if (burstTimer == 0) {
                // Existing panels are kept, so repeated requests never add a second set.
                if (activeEffect == null) {
                    activeEffect = new StickPanelSet (this.target);

                    for (int i = 0; i < 4; i++) {
                        this.target.getCamera2 ().addSceneEntry (new NodeBinding (activeEffect.getPanel (i).getNode (), ((BaseApplication) this.target.getCamera2 ()).getGuiNode ()));
                    }
                }
            }

            if (this.listener != null) {
                this.listener.effectToggled (StickPanelSet.class, true);
            }
        }

        if (resetTimer > 0) {
            resetTimer--;

            // After requestReset, the second update rescales each present panel by 1.
            if (resetTimer == 0 && activeEffect != null) {
                for (int i = 0; i < 4; i++) {
                    if (activeEffect.getPanel (i) != null) {
                        activeEffect.getPanel (i).scaleBy (1);
                    }
                }
            }
        }

        // Removal runs after creation in the same update, so a flash and a matured burst together
        // leave no panels.
        if (resetPending) {
            if (activeEffect != null) {
                for (int i = 0; i < 4; i++) {
                    this.target.getCamera2 ().removeSceneEntry (new NodeBinding (activeEffect.getPanel (i).getNode (), null));
                    ResizeManager.getInstance ().unregister (activeEffect.getPanel (i));
                }

                activeEffect = null;
            }

            resetPending = false;

            if (this.listener != null) {
                this.listener.effectToggled (StickPanelSet.class, false);
            }
        }

        if (activeEffect != null) {
            if (this.source != null) {
                // Axes are scaled by 100 and truncated, so a roll of 0.257 becomes 25.
                activeEffect.updateValues ((int) (100 * this.source.getRoll ()), (int) (100 * this.source.getPitch ()), (int) (100 * this.source.getYaw ()), (int) (100 * this.source.getThrottle ()));
            }
        }

        if (activeEffect != null) {
            for (int i = 0; i < 4; i++) {
                if (activeEffect.getPanel (i) != null) {
                    activeEffect.getPanel (i).update (clock, elapsedTime);
                }
            }
        }
    }


    public static void requestFlash () {
        resetPending = true;
    }


    public static void requestBurst () {
        burstTimer = 1;
    }


    public static void setInterval (int delay) {
        burstTimer = 10;
    }


    public static void requestReset () {
        resetTimer = 2;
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


    public static boolean isActive () {
        if (activeEffect != null) {
            return true;
        }

        return false;
    }


    public final float[] getLeftValues () {
        return this.leftValues;
    }


    public final float[] getRightValues () {
        return this.rightValues;
    }


    public final AttitudeControl getSlot (int index) {
        return this.slots[index];
    }


    /**
     * Expects the panels to exist; sends both values to every panel except the one at
     * emitterIndex.
     */
    public static void broadcastExcept (int emitterIndex, float val0, float val1) {
        for (int i = 0; i < 4; i++) {
            if (i != emitterIndex) {
                activeEffect.getPanel (i). setAngle (val0, val1);
            }
        }
    }
}

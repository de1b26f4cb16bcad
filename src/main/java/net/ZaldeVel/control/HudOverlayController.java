/*
 * Singleton update task that shows, hides and refreshes a text bar holding the selected body's
 * info text and the frame rate. Static requests set counters and flags that each update applies in
 * order: delayed show, toggle, removal, hide, then a throttled text refresh. It also serves as the
 * bar's AttitudeControl, exposing the X and Y offsets given in setup as roll and pitch.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud.TextBar;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;

/**
 * Feeds updates to text bar.
 *
 * @see HeadingFeeder
 * @see FlightEffectController
 * @see SpeedFeeder
 */
public final class HudOverlayController extends UpdateTask implements AttitudeControl, SceneChangeListener {


    private static TextBar textBar = null;

    private static int showCountdown = 0;

    /**
     * Minimum clock advance between text refreshes, in the same units as the update clock.
     */
    private static long updateInterval = 200000000L;

    /**
     * Starting at -1 lets the first refresh happen once the clock exceeds updateInterval - 1.
     */
    private static long lastUpdateTime = -1;

    private static boolean hidePending = false;

    private static boolean removePending = false;

    private static float fadeLevel = 0;

    /**
     * Any positive value rebuilds the bar on the next update.
     */
    private static int toggleCountdown = 0;

    private static boolean overlayFlag = false;

    private static HudOverlayController instance = null;

    private EffectListener listener = null;

    private VehicleBase target = null;

    private HudLayout view;

    private float offsetY;

    private float offsetX;


    private HudOverlayController () {
    }


    public final void addListener (HudMenu listener) {
        this.listener = listener;
    }


    public final void setup (HudLayout layout, float offX, float offY) {
        this.view = layout;
        this.offsetX = offX;
        this.offsetY = offY;
    }


    public static HudOverlayController getInstance () {
        if (instance == null) {
            instance = new HudOverlayController ();
        }

        return instance;
    }


    @Override
    public final void update (long clock, long elapsedTime) {
        // requestShow sets 1, so the bar appears on the next update; setInterval sets 10 whatever
        // delay it receives. The listener is told true on each counting update.
        if (showCountdown > 0) {
            showCountdown--;

            if (showCountdown == 0) {
                if (textBar == null) {
                    textBar = new TextBar (this.view, this);
                    this.view.getCamera2 ().addSceneEntry (new NodeBinding (textBar.getNode (), ((BaseApplication) this.view.getCamera2 ()).getGuiNode ()));
                }
            }

            if (this.listener != null) {
                this.listener.effectToggled (TextBar.class, true);
            }
        }

        // A toggle removes the bar in this same update and recreates it three updates later, as
        // the counter runs 3, 2, 1, 0.
        if (toggleCountdown > 0) {
            toggleCountdown = 0;
            removePending = true;
            showCountdown = 3;
            fadeLevel = 0;
        }

        if (removePending) {
            if (textBar != null) {
                this.view.getCamera2 ().removeSceneEntry (new NodeBinding (textBar.getNode (), ((BaseApplication) this.view.getCamera2 ()).getGuiNode ()));
                ResizeManager.getInstance ().unregister (textBar);
                textBar = null;
            }

            removePending = false;

            if (this.listener != null) {
                this.listener.effectToggled (TextBar.class, false);
            }
        }

        // Hiding when no bar is shown schedules a show two updates later, so requestHide acts as a
        // toggle.
        if (hidePending) {
            if (textBar == null) {
                showCountdown = 2;
            }
            else {
                this.view.getCamera2 ().removeSceneEntry (new NodeBinding (textBar.getNode (), ((BaseApplication) this.view.getCamera2 ()).getGuiNode ()));
                ResizeManager.getInstance ().unregister (textBar);
                textBar = null;

                if (this.listener != null) {
                    this.listener.effectToggled (TextBar.class, false);
                }
            }

            hidePending = false;
        }

        // With lastUpdateTime at 0 and the default interval, the next refresh waits until the
        // clock passes 200000000.
        if (clock > updateInterval + lastUpdateTime) {
            lastUpdateTime = clock;

            if (this.target != null) {
                if (textBar != null) {
                    textBar.setText (this.target.getInfoText () + "   FPS: " + this.view.getCamera2 ().getFrameRate ());
                }
            }
        }
    }


    public static void requestFlash () {
        removePending = true;
    }


    public static void requestShow () {
        showCountdown = 1;
    }


    public static void setInterval (int delay) {
        showCountdown = 10;
    }


    public static void requestHide () {
        hidePending = true;
    }


    /**
     * Only a visible bar can be toggled; the rebuild goes through toggleCountdown.
     */
    public final void toggleOverlay () {
        if (isVisible ()) {
            toggleCountdown = 2;
        }
    }


    @Override
    public final void onStop () {
    }


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        // Only mode 1 changes the body; a null scene clears it.
        if (mode == 1) {
            if (scene != null) {
                this.target = scene.getBody ();
            }
            else {
                this.target = null;
            }
        }
    }


    public static boolean isVisible () {
        if (textBar != null) {
            return true;
        }

        return false;
    }


    @Override
    public final void setRoll (float val) {
        // Roll maps to the X offset and pitch to the Y offset.
        this.offsetX = val;
    }


    @Override
    public final void setPitch (float val) {
        this.offsetY = val;
    }


    @Override
    public final float getRoll () {
        return this.offsetX;
    }


    @Override
    public final float getPitch () {
        return this.offsetY;
    }
}

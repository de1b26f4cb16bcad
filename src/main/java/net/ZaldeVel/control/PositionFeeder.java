/*
 * Singleton HUD control that feeds the stall indicator four values read from the selected body,
 * but only when that body is an Emitter.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.StallIndicator;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

/**
 * Feeds emitter values to the stall indicator.
 *
 * @see StallIndicator
 */
public final class PositionFeeder extends BaseEffectControl {


    private Emitter body;

    private static PositionFeeder instance = null;


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        // A mode 1 change clears the body first, so a non-Emitter body or a null scene leaves the
        // indicator without updates.
        if (mode == 1) {
            this.body = null;
            VehicleBase model;

            if (scene != null) {
                if ((model = scene.getBody ()) != null) {
                    if (model instanceof Emitter) {
                        this.body = (Emitter) model;
                    }
                }
            }
        }
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private PositionFeeder () {
    }


    public static PositionFeeder getInstance () {
        if (instance == null) {
            instance = new PositionFeeder ();
        }

        return instance;
    }


    @Override
    protected final Gauge createEffect (HudLayout layout) {
        return new StallIndicator (layout, this);
    }


    @Override
    protected final void updateEffect (long clock, long elapsedTime) {
        // Stall rate, scale, rotor stall ratio and propeller rate are forwarded on each update, in
        // that order.
        if (this.body != null) {
            ((StallIndicator) this.effect).setValues (this.body.getStallRate (), this.body.getScale (), this.body.getRotorStallRatio (), this.body.getPropellerRate ());
        }
    }
}

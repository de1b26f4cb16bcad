/*
 * Singleton HUD control that drives the speed gauge from the selected model's body: a mode 1 scene
 * change picks the model, and each effect update computes its horizontal world speed and passes
 * it, with the clock, to the gauge's needles.
 */
package net.ZaldeVel.control;

import com.jme3.math.FastMath;

import net.ZaldeVel.hud.SpeedGauge;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

/**
 * Feeds speed update events to the anemometer.
 *
 * @see SpeedGauge
 */
public final class AirspeedFeeder extends BaseEffectControl {


    private static AirspeedFeeder instance = null;

    private HeliModel target;


    /**
     * Stores the layout and both levels in inherited fields; it does not create the gauge itself.
     */
    @Override
    public final void setup (HudLayout layout, float currentLevel, float targetLevel) {
        this.entity = layout;
        this.currentLevel = currentLevel;
        this.targetLevel = targetLevel;
    }


    public static AirspeedFeeder getInstance () {
        if (instance == null) {
            instance = new AirspeedFeeder ();
        }

        return instance;
    }


    /**
     * Other modes keep the current model; a null scene in mode 1 clears it.
     */
    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        if (mode == 1) {
            this.target = scene;
        }
    }


    @Override
    protected final Gauge createEffect (HudLayout layout) {
        return new SpeedGauge (layout, this);
    }


    /**
     * The speed ignores the Y component, so velocity (3, -2, 4) gives sqrt(9 + 16) = 5.
     */
    @Override
    protected final void updateEffect (long clock, long elapsedTime) {
        if (this.target != null) {
            ((SpeedGauge) this.effect).updateNeedles (FastMath.sqrt (this.target.getBody ().getWorldVelocity ().getX () * this.target.getBody ().getWorldVelocity ().getX () + this.target.getBody ().getWorldVelocity ().getZ () * this.target.getBody ().getWorldVelocity ().getZ ()), clock);
        }
    }
}

/*
 * Singleton HUD control that projects the selected body's world velocity onto the first and third
 * columns of its orientation. It feeds both components to the slip indicator's ball, together with
 * a flag that is set when the body is a Helicopter.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.SlipIndicator;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Tuple3f;

/**
 * Feeds the body-frame horizontal velocity to the speed display.
 *
 * @see SlipIndicator
 */
public final class SpeedFeeder extends BaseEffectControl {


    private static SpeedFeeder instance = null;

    /**
     * Set on each mode 1 change that has a scene; a null scene leaves the previous value.
     */
    private boolean inFlightFlag = false;

    private VehicleBase target = null;


    public static SpeedFeeder getInstance () {
        if (instance == null) {
            instance = new SpeedFeeder ();
        }

        return instance;
    }


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        if (mode == 1) {
            // Only mode 1 changes the body; a null scene clears it.
            this.target = null;

            if (scene != null) {
                this.target = scene.getBody ();

                if (this.target instanceof Helicopter) {
                    this.inFlightFlag = true;
                }
                else {
                    this.inFlightFlag = false;
                }
            }
        }
    }


    @Override
    protected final Gauge createEffect (HudLayout layout) {
        return new SlipIndicator (layout, this);
    }


    @Override
    protected final void updateEffect (long clock, long elapsedTime) {
        if (this.target != null) {
            Tuple3f velocity = this.target.getWorldVelocity ();
            Matrix3f orientation = this.target.getOrientation ();

            // Dot products with orientation columns 0 and 2; an identity orientation passes world
            // X and world Z through unchanged.
            float vx = orientation.get (0, 0) * velocity.getX () + orientation.get (1, 0) * velocity.getY () + orientation.get (2, 0) * velocity.getZ ();
            float vy = orientation.get (0, 2) * velocity.getX () + orientation.get (1, 2) * velocity.getY () + orientation.get (2, 2) * velocity.getZ ();

            ((SlipIndicator) this.effect).updateBall (vx, vy, this.inFlightFlag);
        }
    }
}

/*
 * Singleton HUD control that, on each effect update, projects the selected body's world velocity
 * onto the first and third columns of its orientation and shows the two components on the stall
 * display.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.StallDisplay;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Tuple3f;

/**
 * Feeds the body-frame horizontal velocity to the stall display.
 *
 * @see StallDisplay
 */
public final class HeadingFeeder extends BaseEffectControl {


    private static HeadingFeeder instance = null;

    private VehicleBase target = null;


    public static HeadingFeeder getInstance () {
        if (instance == null) {
            instance = new HeadingFeeder ();
        }

        return instance;
    }


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        // Only mode 1 changes the body; a null scene then clears it.
        if (mode == 1) {
            this.target = null;

            if (scene != null) {
                this.target = scene.getBody ();
            }
        }
    }


    @Override
    protected final Gauge createEffect (HudLayout layout) {
        return new StallDisplay (layout, this);
    }


    @Override
    protected final void updateEffect (long clock, long elapsedTime) {
        if (this.target != null) {
            Tuple3f velocity = this.target.getWorldVelocity ();
            Matrix3f orientation = this.target.getOrientation ();

            // Each component is a dot product with an orientation column, skipping column 1; with
            // an identity orientation, vx is world X and vy is world Z.
            float vx = orientation.get (0, 0) * velocity.getX () + orientation.get (1, 0) * velocity.getY () + orientation.get (2, 0) * velocity.getZ ();
            float vy = orientation.get (0, 2) * velocity.getX () + orientation.get (1, 2) * velocity.getY () + orientation.get (2, 2) * velocity.getZ ();

            ((StallDisplay) this.effect).setAngle (vx, vy);
        }
    }
}

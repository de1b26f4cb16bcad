package net.ZaldeVel.control;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

import net.ZaldeVel.hud.SpeedGauge3;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.smoke.EmitterSource;

/**
 * Drives a SpeedGauge3 gauge (the IAS meter) with the air speed: the body's velocity minus the wind's
 * (the reference origin), both projected onto the first column of the body rotation matrix.
 */
public final class YawStabilizer
        extends BaseEffectControl {
    private static YawStabilizer instance = null;
    private HeliModel helicopter;
    private EmitterSource reference;

    @Override
    public final void onSceneChanged(HeliModel helicopter, int state) {
        // Only state 1 rebinds the helicopter; any other state keeps the previous binding.
        if (state == 1) {
            this.helicopter = helicopter;
            if (helicopter != null)
                this.reference = ((EmitterSource) helicopter.getBody());
        }
    }

    /**
     * Lazy singleton with no synchronization, so it must be first called from one thread.
     */
    public static YawStabilizer getInstance() {
        if (instance == null) {
            instance = new YawStabilizer();
        }
        return instance;
    }

    @Override
    protected final Gauge createEffect(HudLayout layout) {
        return new SpeedGauge3(layout, this);
    }

    @Override
    protected final void updateEffect(long time, long delta) {
        // With no helicopter bound, the gauge is still updated, with 0.
        float f = 0.0F;
        if (this.helicopter != null) {
            Vector3f velocity = this.helicopter.getBody().getWorldVelocity();
            Matrix3f rotation;
            // velocity along the first column of the body rotation
            f = (rotation = this.helicopter.getBody().getOrientation()).get(0, 0) * velocity.getX() + rotation.get(1, 0) * velocity.getY() + rotation.get(2, 0) * velocity.getZ();
            if (this.reference != null) {
                Vector3f origin = this.reference.getOrigin();
                // Subtracting the projected wind gives the speed through the air along that axis.
                // For example, with a column of (1,0,0), velocity x 5 and wind x 2, the result is 3.
                f -= rotation.get(0, 0) * origin.getX() + rotation.get(1, 0) * origin.getY() + rotation.get(2, 0) * origin.getZ();
            }
        }
        ((SpeedGauge3) this.effect).updateSpeed(f, time);
    }
}

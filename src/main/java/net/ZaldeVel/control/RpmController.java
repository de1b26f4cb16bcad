/*
 * Shows the body's rotation rate in revolutions per minute on an RpmDisplay gauge. It is a single
 * lazily created instance, and the vehicle comes from the current model on scene change.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.RpmDisplay;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

/**
 * This class controls the RPM HUD element, converting the current vehicle's
 * angular speed into revolutions per minute
 */
public final class RpmController extends BaseEffectControl {
    private Emitter vehicle = null;
    private static RpmController instance = null;

    private RpmController() {
    }

    public static RpmController getInstance() {
        if (instance == null) {
            instance = new RpmController();
        }

        return instance;
    }

    @Override
    public final void onSceneChanged(HeliModel model, int sceneIndex) {
        // Only scene index 1 replaces the vehicle. Other indices keep the previous one, and a body
        // that is not an Emitter leaves it null.
        if (sceneIndex == 1) {
            this.vehicle = null;
            if (model != null) {
                VehicleBase vehicle = model.getBody();
                if (vehicle != null) {
                    if (vehicle instanceof Emitter) {
                        this.vehicle = (Emitter) vehicle;
                    }
                }
            }
        }

    }

    @Override
    protected final Gauge createEffect(HudLayout layout) {
        return new RpmDisplay(layout, this);
    }

    @Override
    protected final void updateEffect(long aTimeNanos, long aDeltaTimeNanos) {
        if (this.vehicle != null) {
            // Multiplies by 1/(2π) to turn radians into turns, then by 60 for minutes. For
            // example, 10 rad/s gives about 1.59 turns per second, shown as 95 after the int cast.
            float turnsPerSecond = this.vehicle.getHeight5() * 0.15915494F;
            ((RpmDisplay) this.effect).setValue((int) (turnsPerSecond * 60.0F));
        }

    }
}

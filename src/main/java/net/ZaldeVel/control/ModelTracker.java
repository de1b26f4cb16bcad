/*
 * Singleton HUD control that shows tyre data of the active model. A scene change with code 1 keeps
 * the model's body when it is a TyreSensors and clears it otherwise. Each effect update then reads
 * temperature, slip ratio, slip angle and load into four fields and hands them to the
 * ControlSurfaceDisplay built by createEffect.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.wing.TyreSensors;
import net.ZaldeVel.hud.ControlSurfaceDisplay;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

public final class ModelTracker extends BaseEffectControl
{
    private TyreSensors model;
    private static ModelTracker instance;
    /**
     * Last values read from the sensors, in the order passed to setSurfaces. They keep their old
     * values while no sensor body is tracked.
     */
    private float posX;
    private float posY;
    private float posZ;
    private float posW;

    private ModelTracker() {
        super();
        this.posX = 0.0f;
        this.posY = 0.0f;
        this.posZ = 0.0f;
        this.posW = 0.0f;
    }

    public static ModelTracker getInstance() {
        if (ModelTracker.instance == null) {
            ModelTracker.instance = new ModelTracker();
        }
        return ModelTracker.instance;
    }

    @Override
    public final void onSceneChanged(final HeliModel model, final int n) {
        if (n == 1) {
            VehicleBase body;
            // instanceof is false for a null body, so a model without one clears the tracker.
            if (model != null && (body = model.getBody()) instanceof TyreSensors) {
                this.model = (TyreSensors)body;
            }
            else {
                this.model = null;
            }
        }
    }

    @Override
    protected final Gauge createEffect(final HudLayout hudLayout) {
        return new ControlSurfaceDisplay(hudLayout, this);
    }

    @Override
    protected final void updateEffect(final long n, final long n2) {
        if (this.model != null) {
            this.posX = this.model.getTemperature();
            this.posY = this.model.getSlipRatio();
            this.posZ = this.model.getSlipAngle();
            this.posW = this.model.getLoad();
            ((ControlSurfaceDisplay)this.effect).setSurfaces(this.posX, this.posY, this.posZ, this.posW);
        }
    }

    static {
        ModelTracker.instance = null;
    }
}

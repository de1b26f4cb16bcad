/*
 * Lazily created singleton HUD control that shows the frame count of the current model's body. A
 * scene change with code 1 re-reads the model's body and keeps it only if it is an Emitter. Each
 * effect update then pushes that count into the HeadingDisplay built by createEffect.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.HeadingDisplay;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

public final class AirportTracker extends BaseEffectControl
{
    private static AirportTracker instance;
    private Emitter airport;

    private AirportTracker() {
        super();
        this.airport = null;
    }

    public static AirportTracker getInstance() {
        if (AirportTracker.instance == null) {
            AirportTracker.instance = new AirportTracker();
        }
        return AirportTracker.instance;
    }

    @Override
    public final void onSceneChanged(final HeliModel model, final int n) {
        // Only code 1 changes the tracked body. The field is cleared first, so a model without an
        // Emitter body leaves nothing stale behind.
        if (n == 1) {
            this.airport = null;
            VehicleBase body;
            if (model != null && (body = model.getBody()) != null && body instanceof Emitter) {
                this.airport = (Emitter)body;
            }
        }
    }

    @Override
    protected final Gauge createEffect(final HudLayout hudLayout) {
        return new HeadingDisplay(hudLayout, this);
    }

    @Override
    protected final void updateEffect(final long n, final long n2) {
        // Skipped until a scene change has supplied an Emitter body.
        if (this.airport != null) {
            ((HeadingDisplay)this.effect).setValue(this.airport.getFrameCount());
        }
    }

    static {
        AirportTracker.instance = null;
    }
}

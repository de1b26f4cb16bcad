/*
 * Singleton HUD control that samples the active model's transform into a FlightInstrument at most
 * once every 0.1 s. It registers itself for focus changes when constructed, and any state change
 * stops the current instrument. A scene change with code 1 selects the model to sample.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.FocusListener;
import net.ZaldeVel.app.ListenerRegistry;
import net.ZaldeVel.hud.FlightInstrument;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

public final class ViewSync extends BaseEffectControl implements FocusListener {
    private HeliModel target;
    private static ViewSync instance;
    private long lastTime;
    private long interval;
    private float[] offsets;

    private ViewSync() {
        super();
        this.target = null;
        // 100,000,000 ns. With lastTime starting at 0, the first sample is taken once total time
        // passes 0.1 s.
        this.interval = 100000000;
        this.offsets = new float[3];
        ListenerRegistry.getInstance().addListener(this);
    }

    public static ViewSync getInstance() {
        if (ViewSync.instance == null) {
            ViewSync.instance = new ViewSync();
        }
        return ViewSync.instance;
    }

    @Override
    public final void onSceneChanged(final HeliModel model, final int n) {
        if (n == 1) {
            this.target = model;
        }
    }

    @Override
    public final void onStateChanged(final boolean b) {
        if (this.effect != null) {
            this.effect.onStop();
        }
    }

    @Override
    protected final Gauge createEffect(final HudLayout hudLayout) {
        return new FlightInstrument(hudLayout, this);
    }

    @Override
    protected final void updateEffect(final long n, final long n2) {
        if (this.target != null && n > this.lastTime + this.interval) {
            this.lastTime = n;
            // The model fills the three-element offsets array, which is reused for every sample,
            // and the filled values go to the instrument.
            this.target.setTransformValues(this.offsets);
            ((FlightInstrument)this.effect).addSample(this.offsets[0], this.offsets[1], this.offsets[2]);
        }
    }
}

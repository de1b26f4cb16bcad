/*
 * Lazily created single instance of a BaseEffectControl subclass whose gauge is a StatsPanel2
 * built from the given layout; the per-tick and scene hooks are overridden with empty bodies.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud.StatsPanel2;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

/**
 * A placeholder control. It shows a StatsPanel2 gauge but ignores every update and scene
 * change.
 */
public final class NoOpStabilizer
        extends BaseEffectControl {
    private static NoOpStabilizer instance = null;

    private NoOpStabilizer() {
    }

    /**
     * The first call creates the instance, and the private constructor leaves getInstance as the
     * only way to obtain one.
     */
    public static NoOpStabilizer getInstance() {
        if (instance == null) {
            instance = new NoOpStabilizer();
        }
        return instance;
    }

    @Override
    protected final Gauge createEffect(HudLayout layout) {
        return new StatsPanel2(layout, this);
    }

    @Override
    protected final void updateEffect(long time, long delta) {
    }

    @Override
    public final void onSceneChanged(HeliModel helicopter, int state) {
    }
}

/*
 * FloatProperty over HudLayout.gValue, returned by isRestartPending, so a value set here is the
 * scale updateMouseCapture later saves under G.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class GValue implements FloatProperty {
    private HudLayout owner;

    private GValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.gValue = value;
    }

    @Override
    public final float getValue() {
        return owner.gValue;
    }

    GValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

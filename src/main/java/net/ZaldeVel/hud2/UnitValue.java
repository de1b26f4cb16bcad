/*
 * FloatProperty fixed at 1.0, returned by HudLayout.getNifty: setValue discards its argument and
 * getValue always returns 1.0F.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class UnitValue implements FloatProperty {
    private HudLayout owner;

    private UnitValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
    }

    @Override
    public final float getValue() {
        return 1.0F;
    }

    UnitValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

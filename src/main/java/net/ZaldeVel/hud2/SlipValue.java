/*
 * FloatProperty over the owning HudLayout's slipValue, returned by resetHelicopter, with setValue
 * writing the field and getValue returning it unchanged.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class SlipValue implements FloatProperty {
    private HudLayout owner;

    private SlipValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.slipValue = value;
    }

    @Override
    public final float getValue() {
        return owner.slipValue;
    }

    SlipValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

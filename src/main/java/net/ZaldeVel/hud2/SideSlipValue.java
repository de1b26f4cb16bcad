/*
 * FloatProperty over the owning HudLayout's sideSlipValue, returned by toggleSmoke, with setValue
 * writing the field and getValue reading it back unchanged.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class SideSlipValue implements FloatProperty {
    private HudLayout owner;

    private SideSlipValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.sideSlipValue = value;
    }

    @Override
    public final float getValue() {
        return owner.sideSlipValue;
    }

    SideSlipValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

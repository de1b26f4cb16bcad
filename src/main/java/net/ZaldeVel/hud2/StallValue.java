/*
 * FloatProperty over the owning HudLayout's stallValue, returned by pauseHelicopter, with setValue
 * writing the field and getValue reading it back unchanged.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class StallValue implements FloatProperty {
    private HudLayout owner;

    private StallValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.stallValue = value;
    }

    @Override
    public final float getValue() {
        return owner.stallValue;
    }

    StallValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

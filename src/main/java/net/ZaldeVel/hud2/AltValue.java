/*
 * Binds the owning HudLayout's altValue field as a FloatProperty, with setValue storing the float
 * there and getValue returning it unchanged, through HudLayout.updateViewports.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class AltValue implements FloatProperty {
    private HudLayout owner;

    private AltValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.altValue = value;
    }

    @Override
    public final float getValue() {
        return owner.altValue;
    }

    AltValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

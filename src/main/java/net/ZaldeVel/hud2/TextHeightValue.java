/*
 * FloatProperty over the owning HudLayout's textHeightValue, stored there in the
 * textFlightModeBinding field, so setting it changes the scale saved under TextHeight.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class TextHeightValue implements FloatProperty {
    private HudLayout owner;

    private TextHeightValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.textHeightValue = value;
    }

    @Override
    public final float getValue() {
        return owner.textHeightValue;
    }

    TextHeightValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

/*
 * FloatProperty over the owning HudLayout's textFlightModeValue, stored there in the
 * textSpeedBinding field, with setValue writing the field and getValue reading it back.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class TextFlightModeValue implements FloatProperty {
    private HudLayout owner;

    private TextFlightModeValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.textFlightModeValue = value;
    }

    @Override
    public final float getValue() {
        return owner.textFlightModeValue;
    }

    TextFlightModeValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

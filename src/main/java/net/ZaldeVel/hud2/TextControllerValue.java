/*
 * FloatProperty over the owning HudLayout's textControllerValue, stored there in the
 * stickValueBinding field, with setValue writing the field and getValue reading it back.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class TextControllerValue implements FloatProperty {
    private HudLayout owner;

    private TextControllerValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.textControllerValue = value;
    }

    @Override
    public final float getValue() {
        return owner.textControllerValue;
    }

    TextControllerValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

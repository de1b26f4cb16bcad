/*
 * FloatProperty over the owning HudLayout's textSpeedValue, stored there in the
 * textControllerBinding field, so setting it changes the scale saved under TextSpeed.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class TextSpeedValue implements FloatProperty {
    private HudLayout owner;

    private TextSpeedValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.textSpeedValue = value;
    }

    @Override
    public final float getValue() {
        return owner.textSpeedValue;
    }

    TextSpeedValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

/*
 * FloatProperty over the owning HudLayout's stickValue, returned by updateInputState, so a value
 * set here is the scale saved under Stick.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class StickValue implements FloatProperty {
    private HudLayout owner;

    private StickValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.stickValue = value;
    }

    @Override
    public final float getValue() {
        return owner.stickValue;
    }

    StickValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

/*
 * FloatProperty over the owning HudLayout's rpmValue, stored in its pitchBinding field, so setting
 * it changes the scale saved under Rpm.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class RpmValue implements FloatProperty {
    private HudLayout owner;

    private RpmValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.rpmValue = value;
    }

    @Override
    public final float getValue() {
        return owner.rpmValue;
    }

    RpmValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

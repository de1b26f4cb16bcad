/*
 * FloatProperty over HudLayout.logoValue, returned by getScreenHeight, so a value set here is the
 * scale saved under Logo.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class LogoValue implements FloatProperty {
    private HudLayout owner;

    private LogoValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.logoValue = value;
    }

    @Override
    public final float getValue() {
        return owner.logoValue;
    }

    LogoValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

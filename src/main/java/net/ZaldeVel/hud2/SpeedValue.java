/*
 * FloatProperty over the owning HudLayout's speedValue, returned by isFullscreen, so a value set
 * here becomes the scale saved under Speed.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class SpeedValue implements FloatProperty {
    private HudLayout owner;

    private SpeedValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.speedValue = value;
    }

    @Override
    public final float getValue() {
        return owner.speedValue;
    }

    SpeedValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

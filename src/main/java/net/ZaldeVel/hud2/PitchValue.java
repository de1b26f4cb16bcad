/*
 * FloatProperty over the owning HudLayout's pitchValue, stored there as textHeightBinding and
 * returned by getUiController, reading and writing the field directly.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class PitchValue implements FloatProperty {
    private HudLayout owner;

    private PitchValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.pitchValue = value;
    }

    @Override
    public final float getValue() {
        return owner.pitchValue;
    }

    PitchValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

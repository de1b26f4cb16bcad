/*
 * FloatProperty over the owning HudLayout's flapsValue, held there as rpmBinding and returned by
 * getRootElement, with setValue writing the field and getValue reading it back.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class FlapsValue implements FloatProperty {
    private HudLayout owner;

    private FlapsValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.flapsValue = value;
    }

    @Override
    public final float getValue() {
        return owner.flapsValue;
    }

    FlapsValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

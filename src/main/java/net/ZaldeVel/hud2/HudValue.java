/*
 * FloatProperty over the owning HudLayout's hudValue, returned by refreshRenderEffects, with
 * setValue writing the field and getValue reading it back unchanged.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class HudValue implements FloatProperty {
    private HudLayout owner;

    private HudValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.hudValue = value;
    }

    @Override
    public final float getValue() {
        return owner.hudValue;
    }

    HudValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

/*
 * FloatProperty over the owning HudLayout's planeLiftValue, stored in its flapsBinding field, with
 * setValue writing that field and getValue returning it unchanged.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class PlaneLiftValue implements FloatProperty {
    private HudLayout owner;

    private PlaneLiftValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.planeLiftValue = value;
    }

    @Override
    public final float getValue() {
        return owner.planeLiftValue;
    }

    PlaneLiftValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

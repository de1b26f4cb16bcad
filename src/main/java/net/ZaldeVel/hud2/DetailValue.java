/*
 * Exposes the owning HudLayout's detailValue as a FloatProperty returned by toggleSecondCamera,
 * with setValue writing the field directly and getValue reading it back.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class DetailValue implements FloatProperty {
    private HudLayout owner;

    private DetailValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.detailValue = value;
    }

    @Override
    public final float getValue() {
        return owner.detailValue;
    }

    DetailValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

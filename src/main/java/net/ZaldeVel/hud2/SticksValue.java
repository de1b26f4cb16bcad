/*
 * FloatProperty over the owning HudLayout's sticksValue, returned by restoreDisplayMode, so a
 * value set here is the size setHudSticks later saves.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class SticksValue implements FloatProperty {
    private HudLayout owner;

    private SticksValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.sticksValue = value;
    }

    @Override
    public final float getValue() {
        return owner.sticksValue;
    }

    SticksValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

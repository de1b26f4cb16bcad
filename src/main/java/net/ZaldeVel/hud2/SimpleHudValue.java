/*
 * FloatProperty over the owning HudLayout's simpleHudValue, held as simpleHudBinding, so a value
 * set here is what updateMouseCapture saves under SimpleHUD.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class SimpleHudValue implements FloatProperty {
    private HudLayout owner;

    private SimpleHudValue(HudLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void setValue(float value) {
        owner.simpleHudValue = value;
    }

    @Override
    public final float getValue() {
        return owner.simpleHudValue;
    }

    SimpleHudValue(HudLayout owner, byte marker) {
        this(owner);
    }
}

/*
 * Sets up the idle-up pitch curve with the localized "collectivePitch" caption and the owner's
 * scale, as a string, for "maxPitch", the same as the third page's pitch curve.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpPitchCurveBuilder extends ControlBuilder
{
    private IdleUpPitchRowBuilder owner;
    
    IdleUpPitchCurveBuilder(final IdleUpPitchRowBuilder ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.owner.owner.owner.owner.owner.owner.strings.getString("collectivePitch"));
        this.set("maxPitch", new StringBuilder().append(ownerArg.owner.owner.owner.owner.owner.owner.scale).toString());
    }
}

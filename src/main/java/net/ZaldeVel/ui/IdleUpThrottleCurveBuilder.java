/*
 * Sets up the idle-up throttle curve with the localized "throttle" caption and the owner's
 * baseScale, as a string, for "omega100", matching the third page's throttle curve.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpThrottleCurveBuilder extends ControlBuilder
{
    private IdleUpPitchRowBuilder owner;
    
    IdleUpThrottleCurveBuilder(final IdleUpPitchRowBuilder ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.owner.owner.owner.owner.owner.owner.strings.getString("throttle"));
        this.set("omega100", new StringBuilder().append(ownerArg.owner.owner.owner.owner.owner.owner.baseScale).toString());
    }
}

/*
 * Sets up the third page's throttle curve with the localized "throttle" caption and the owner's
 * baseScale, as a string, as its "omega100" parameter.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp3ThrottleCurveBuilder extends ControlBuilder
{
    private IdleUp3PanelBuilder2 owner;
    
    IdleUp3ThrottleCurveBuilder(final IdleUp3PanelBuilder2 ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.screen.parent.parent.owner.owner.owner.strings.getString("throttle"));
        this.set("omega100", new StringBuilder().append(ownerArg.screen.parent.parent.owner.owner.owner.baseScale).toString());
    }
}

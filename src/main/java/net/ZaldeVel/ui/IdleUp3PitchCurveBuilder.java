/*
 * Sets up the pitch curve control of the third idle-up page with the localized "collectivePitch"
 * caption and the owner's scale, as a string, as its "maxPitch" parameter.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp3PitchCurveBuilder extends ControlBuilder
{
    private IdleUp3PanelBuilder2 owner;
    
    IdleUp3PitchCurveBuilder(final IdleUp3PanelBuilder2 ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.screen.parent.parent.owner.owner.owner.strings.getString("collectivePitch"));
        this.set("maxPitch", new StringBuilder().append(ownerArg.screen.parent.parent.owner.owner.owner.scale).toString());
    }
}

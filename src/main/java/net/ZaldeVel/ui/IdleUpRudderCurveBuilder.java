/*
 * Sets up the last stick curve with the localized "rudder" caption; unlike the Nick and Roll
 * curves, its key does not depend on the gyro.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpRudderCurveBuilder extends ControlBuilder
{
    private IdleUpNickRowBuilder owner;
    
    IdleUpRudderCurveBuilder(final IdleUpNickRowBuilder ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.owner.owner.owner.owner.owner.owner.strings.getString("rudder"));
    }
}

/*
 * Sets up the first curve in the idle-up stick row. Its caption key is "flightCurveElevator" when
 * the model has a gyro and "cyclicNick" otherwise.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpNickCurveBuilder extends ControlBuilder
{
    private IdleUpNickRowBuilder owner;
    
    IdleUpNickCurveBuilder(final IdleUpNickRowBuilder ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.owner.owner.owner.owner.owner.owner.strings.getString(ownerArg.owner.owner.owner.owner.owner.owner.hasGyro ? "flightCurveElevator" : "cyclicNick"));
    }
}

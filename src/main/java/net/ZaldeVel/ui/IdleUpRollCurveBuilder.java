/*
 * Sets up the middle stick curve. Its caption key is "flightCurveAileron" with a gyro and
 * "cyclicRoll" without one.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpRollCurveBuilder extends ControlBuilder
{
    private IdleUpNickRowBuilder owner;
    
    IdleUpRollCurveBuilder(final IdleUpNickRowBuilder ownerArg, final String id, final String controlType) {
        super(id, controlType);
        this.owner = ownerArg;
        this.set("controllerName", ownerArg.owner.owner.owner.owner.owner.owner.strings.getString(ownerArg.owner.owner.owner.owner.owner.owner.hasGyro ? "flightCurveAileron" : "cyclicRoll"));
    }
}

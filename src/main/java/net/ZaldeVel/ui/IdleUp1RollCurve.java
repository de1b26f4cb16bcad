package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the Roll curve drawing in Idle Up 1. 
 */
final class IdleUp1RollCurve extends ControlBuilder {

    private IdleUp1Panel parent;
 
    /**
     * The label resource depends on flightCurveEnabled: "flightCurveAileron" when it is set,
     * otherwise "cyclicRoll".
     */
    IdleUp1RollCurve( IdleUp1Panel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.owner.owner.owner.owner.owner.strings.getString(parent.parent.owner.owner.owner.owner.owner.hasGyro ? "flightCurveAileron" : "cyclicRoll"));
    }
 }

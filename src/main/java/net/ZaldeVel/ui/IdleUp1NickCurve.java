package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the Nick curve drawing in Idle Up 1. 
 */
final class IdleUp1NickCurve extends ControlBuilder {

    private IdleUp1Panel parent;
 
    /**
     * The label resource depends on flightCurveEnabled: "flightCurveElevator" when it is set,
     * otherwise "cyclicNick".
     */
    IdleUp1NickCurve( IdleUp1Panel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.owner.owner.owner.owner.owner.strings.getString(parent.parent.owner.owner.owner.owner.owner.hasGyro ? "flightCurveElevator" : "cyclicNick"));
    }
 }

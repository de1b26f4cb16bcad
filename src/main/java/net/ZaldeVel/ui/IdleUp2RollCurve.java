package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the Roll curve drawing in Idle Up 2. 
 */
final class IdleUp2RollCurve extends ControlBuilder {

    private IdleUp2Panel parent;
 
    /**
     * The label is "flightCurveAileron" when flightCurveEnabled is set, otherwise "cyclicRoll",
     * read through five parent links.
     */
    IdleUp2RollCurve( IdleUp2Panel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.getString(parent.parent.parent.parent.owner.owner.owner.hasGyro ? "flightCurveAileron" : "cyclicRoll"));
    }
 }

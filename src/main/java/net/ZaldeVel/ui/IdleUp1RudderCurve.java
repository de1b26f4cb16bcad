package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the Rudder curve drawing in Idle Up 1. 
 */
final class IdleUp1RudderCurve extends ControlBuilder {

    private IdleUp1Panel parent;
 
    /**
     * The rudder label is always the "rudder" resource and does not depend on flightCurveEnabled.
     */
    IdleUp1RudderCurve( IdleUp1Panel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.owner.owner.owner.owner.owner.strings.getString("rudder"));
    }
 }

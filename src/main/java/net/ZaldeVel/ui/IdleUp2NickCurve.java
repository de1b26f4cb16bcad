/*
 * Builds a curve control whose controllerName caption depends on the owner data. It uses the
 * elevator string when the owner reports a gyro and the nick string otherwise, reached four
 * parents up through the idle up 2 chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the Nick curve drawing in Idle Up 2. 
 */
final class IdleUp2NickCurve extends ControlBuilder {

    private IdleUp2Panel parent;
 
    IdleUp2NickCurve( IdleUp2Panel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.getString(parent.parent.parent.parent.owner.owner.owner.hasGyro ? "flightCurveElevator" : "cyclicNick"));
    }
 }

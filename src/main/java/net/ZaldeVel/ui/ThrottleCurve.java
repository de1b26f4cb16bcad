/*
 * Builds a throttle curve control that passes two attributes. The localized caption goes under
 * controllerName, and the owner's baseScale, converted to text with + "", goes under omega100.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the throttle curve drawing.
 */
final class ThrottleCurve extends ControlBuilder {

    private PitchThrottlePanel parent;
    
    ThrottleCurve( PitchThrottlePanel parent, String id, String type ) { 
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.owner.owner.owner.owner.owner.strings.getString("throttle"));
        set("omega100", parent.parent.owner.owner.owner.owner.owner.baseScale + "");    
    }                
 }

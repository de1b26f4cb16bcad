package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 *  The control for the collective pitch curve drawing; it also passes
 *  the maximum pitch as the maxPitch attribute.
 */
final class PitchCurve extends ControlBuilder {

    private PitchThrottlePanel parent;
 
    /**
     * maxPitch is passed as a string by concatenating it with an empty string, since set() takes
     * string attributes.
     */
    PitchCurve( PitchThrottlePanel parent, String id, String type ) {
        super(id, type);
        this.parent = parent;
        set("controllerName", parent.parent.owner.owner.owner.owner.owner.strings.getString("collectivePitch"));
        set("maxPitch", parent.parent.owner.owner.owner.owner.owner.scale + "");
    }
 }

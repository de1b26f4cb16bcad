/*
 * Slider builder whose controllerName is the localized "flightCurveAileron" text, reached through
 * the parent links row, panel, tab, tab group and trim panel to the window's Localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp2RollControlBuilder extends ControlBuilder {

    private IdleUp2YawRollRowBuilder parent;

    IdleUp2RollControlBuilder(final IdleUp2YawRollRowBuilder parent, String id, String resource) {
        super(id, resource);
        this.parent = parent;
        this.set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.getString("flightCurveAileron"));
    }
}

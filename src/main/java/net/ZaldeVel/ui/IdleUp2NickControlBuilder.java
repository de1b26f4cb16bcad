/*
 * Slider builder whose controllerName is the localized "flightCurveElevator" text, reached through
 * the parent links row, panel, tab, tab group and trim panel to the window's Localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp2NickControlBuilder extends ControlBuilder {

    private IdleUp2PitchNickRowBuilder parent;

    IdleUp2NickControlBuilder(final IdleUp2PitchNickRowBuilder parent, String id, String resource) {
        super(id, resource);
        this.parent = parent;
        this.set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.getString("flightCurveElevator"));
    }
}

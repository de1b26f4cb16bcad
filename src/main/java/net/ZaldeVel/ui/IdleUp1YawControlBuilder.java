/*
 * Slider builder whose controllerName is the localized "rudder" text, reached through the parent
 * links row, panel, tab, tab group and trim panel to the window's Localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp1YawControlBuilder extends ControlBuilder {

    private IdleUp1YawRollRowBuilder parent;

    IdleUp1YawControlBuilder(final IdleUp1YawRollRowBuilder parent, String id, String resource) {
        super(id, resource);
        this.parent = parent;
        this.set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.getString("rudder"));
    }
}

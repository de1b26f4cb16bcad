/*
 * Slider builder whose controllerName is the localized "throttle" text, reached through the parent
 * links row, panel, tab, tab group and trim panel to the window's Localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp3PitchControlBuilder extends ControlBuilder {

    private IdleUp3PitchNickRowBuilder parent;

    IdleUp3PitchControlBuilder(final IdleUp3PitchNickRowBuilder parent, String id, String resource) {
        super(id, resource);
        this.parent = parent;
        this.set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.getString("throttle"));
    }
}

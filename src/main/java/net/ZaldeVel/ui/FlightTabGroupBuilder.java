/*
 * Builds the trim window's tab group, 250 px tall scaled by MainApp.resolutionScale, holding four
 * tabs whose labels come from the window's Localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FlightTabGroupBuilder extends TabGroupBuilder {

    TrimPanelBuilder parent;

    FlightTabGroupBuilder(final TrimPanelBuilder parent, final String id) {
        super(id);
        this.parent = parent;
        height(250f * MainApp.resolutionScale + "px");
        // Reads strings through the parent TrimPanelBuilder, so its windowBuilder must already be
        // set when this constructor runs.
        control(new IdleUp1TabBuilder(this, parent.windowBuilder.window.strings.getString("ildeUp1")));
        control(new IdleUp2TabBuilder(this, parent.windowBuilder.window.strings.getString("ildeUp2")));
        control(new IdleUp3TabBuilder(this, parent.windowBuilder.window.strings.getString("idleUp3")));
        control(new ConfigTabBuilder(this, parent.windowBuilder.window.strings.getString("arIdleUp")));

    }
}

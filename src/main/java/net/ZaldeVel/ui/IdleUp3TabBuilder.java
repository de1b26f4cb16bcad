/*
 * One trim tab holding the third set of four sliders; its id is the localized label passed in by
 * FlightTabGroupBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class IdleUp3TabBuilder extends TabBuilder {

    FlightTabGroupBuilder parent;

    IdleUp3TabBuilder(final FlightTabGroupBuilder parent, String id) {
        super(id);
        this.parent = parent;
        panel(new IdleUp3PanelBuilder(this));
    }
}

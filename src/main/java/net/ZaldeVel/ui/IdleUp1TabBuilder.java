/*
 * One trim tab holding the first set of four sliders; its id is the localized label passed in by
 * FlightTabGroupBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class IdleUp1TabBuilder extends TabBuilder {

    FlightTabGroupBuilder parent;

    IdleUp1TabBuilder(final FlightTabGroupBuilder parent, String id) {
        super(id);
        this.parent = parent;

        panel(new IdleUp1PanelBuilder(this));
    }
}

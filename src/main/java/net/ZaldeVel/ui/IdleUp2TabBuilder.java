/*
 * One trim tab holding the second set of four sliders; its id is the localized label passed in by
 * FlightTabGroupBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class IdleUp2TabBuilder extends TabBuilder {

    FlightTabGroupBuilder parent;

    IdleUp2TabBuilder(final FlightTabGroupBuilder parent, String id) {
        super(id);
        this.parent = parent;

        panel(new IdleUp2PanelBuilder(this));
    }
}

/*
 * Vertical body of the trim window: the tab group with id "flightTabGroup", a spacer, and the
 * button bar.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrimPanelBuilder extends PanelBuilder {

    final TrimWindowBuilder windowBuilder;

    TrimPanelBuilder(final TrimWindowBuilder windowBuilder) {
        // Must be assigned before the children are built, because their constructors read
        // windowBuilder.
        this.windowBuilder = windowBuilder;


        childLayoutVertical();

        control(new FlightTabGroupBuilder(this, "flightTabGroup"));
        panel(new TrimSpacerPanelBuilder(this));
        panel(new TrimButtonBarBuilder(this));

    }
}

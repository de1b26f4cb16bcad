/*
 * Builds the styled header bar at the top of the hover column, holding one localized text line.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder2 extends PanelBuilder {

    HoverColumnBuilder column = null;

    HelixBarPanelBuilder2(HoverColumnBuilder column) {
        this.column = column;

        style("helixbar");

        text(new WhoControlsWhatTextBuilder(this));
    }

}

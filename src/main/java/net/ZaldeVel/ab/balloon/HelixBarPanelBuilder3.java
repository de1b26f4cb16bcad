/*
 * Builds the styled title bar at the top of the lasso panel. It holds one text element whose look
 * comes from the styles.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder3 extends PanelBuilder {
    LassoPanelBuilder parent;

    HelixBarPanelBuilder3(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        style("helixbar");
        text(new HelixBarTextBuilder(this));
    }
}

/*
 * Empty panel taking 2% of the performance tab's width as a margin; it adds no children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftGutterPanel extends PanelBuilder {
    private PerformanceTabContent owner;

    LeftGutterPanel(PerformanceTabContent owner) {
        super();
        this.owner = owner;
        width("2%");
    }

}

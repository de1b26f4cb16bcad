/*
 * Wraps the spin details text in a panel styled "helixbar"; SpinDetailsTextBuilder reads the field
 * to reach the localizer.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder5 extends PanelBuilder {
    SpinRootPanelBuilder rootBuilder;

    HelixBarPanelBuilder5(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.style("helixbar");

        this.text(new SpinDetailsTextBuilder(this));
    }
}

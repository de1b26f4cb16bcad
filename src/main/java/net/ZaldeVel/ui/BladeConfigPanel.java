/*
 * Header bar in "helixbar" style holding a BladeConfigText; the kept owner lets that text climb to
 * the strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BladeConfigPanel extends PanelBuilder {
    PerformanceLeftColumn owner;

    BladeConfigPanel(PerformanceLeftColumn owner) {
        super();
        this.owner = owner;
        style("helixbar");
        text(new BladeConfigText(this));
    }

}

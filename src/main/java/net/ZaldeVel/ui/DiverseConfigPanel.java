/*
 * Header bar in "helixbar" style holding a DiverseConfigText, keeping its HelixOptionsColumn so
 * the text can reach the strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DiverseConfigPanel extends PanelBuilder {
    HelixOptionsColumn owner;

    DiverseConfigPanel(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        style("helixbar");
        text(new DiverseConfigText(this));
    }

}

/*
 * Header bar in "helixbar" style with a VBarText, placed above ExtraRow in HelixOptionsColumn.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VBarPanel extends PanelBuilder {
    private HelixOptionsColumn owner;

    VBarPanel(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        style("helixbar");
        text(new VBarText(this));
    }

}

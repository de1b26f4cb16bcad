/*
 * Provides an empty, centred cell, one third wide, at the start of the first option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeadingCellPanel extends PanelBuilder {
    private OptionRowPanel parent;

    LeadingCellPanel(OptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
    }
}

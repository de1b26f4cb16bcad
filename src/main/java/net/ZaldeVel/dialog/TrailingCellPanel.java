/*
 * Provides an empty, centred cell one third wide at the end of the first option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrailingCellPanel extends PanelBuilder {
    private OptionRowPanel parent;

    TrailingCellPanel(OptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
    }
}

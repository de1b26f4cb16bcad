/*
 * Provides an empty, centred cell one third wide at the start of the third option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdLeadingCellPanel extends PanelBuilder {
    private ThirdOptionRowPanel parent;

    ThirdLeadingCellPanel(ThirdOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
    }
}

/*
 * Provides an empty, centred cell one third wide at the end of the third option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdTrailingCellPanel extends PanelBuilder {
    private ThirdOptionRowPanel parent;

    ThirdTrailingCellPanel(ThirdOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
    }
}

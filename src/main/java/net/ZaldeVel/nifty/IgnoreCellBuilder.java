/*
 * Builds the fifth cell of a download row, 10% wide, which holds the checkbox with the
 * control-relative id #ignore.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IgnoreCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    IgnoreCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("10%");
        childLayoutHorizontal();
        control(new IgnoreCheckboxBuilder(this, "#ignore"));
    }
}

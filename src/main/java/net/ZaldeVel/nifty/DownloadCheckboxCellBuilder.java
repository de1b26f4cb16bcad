/*
 * Builds the first cell of a download row, 5% wide, which holds the checkbox with the
 * control-relative id #download.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DownloadCheckboxCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    DownloadCheckboxCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("5%");
        childLayoutHorizontal();
        control(new DownloadCheckboxBuilder(this, "#download"));
    }
}

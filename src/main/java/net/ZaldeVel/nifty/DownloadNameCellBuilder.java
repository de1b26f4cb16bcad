/*
 * Builds the 30% wide name cell of a download row and lays out its name text horizontally.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DownloadNameCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    DownloadNameCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("30%");
        childLayoutHorizontal();
        text(new DownloadNameTextBuilder(this));
    }
}

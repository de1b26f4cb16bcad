/*
 * Builds the third cell of a download row, 25% wide, which clips the $remoteversion text it holds
 * so that a long value cannot spill into the next column.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RemoteVersionCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    RemoteVersionCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("25%");
        childLayoutHorizontal();
        childClip(true);
        text(new RemoteVersionTextBuilder(this));
    }
}

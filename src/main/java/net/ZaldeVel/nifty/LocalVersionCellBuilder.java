/*
 * Builds the fourth cell of a download row, 25% wide, which clips the $localversion text it holds
 * so that a long value cannot spill into the next column.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LocalVersionCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    LocalVersionCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("25%");
        childLayoutHorizontal();
        childClip(true);
        text(new LocalVersionTextBuilder(this));
    }
}

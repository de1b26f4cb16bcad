/*
 * Builds the last cell of a download row, 5% wide, which holds the checkbox with the
 * control-relative id #favorite.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FavoriteCellBuilder extends PanelBuilder {

    private DownloadRowPanelBuilder parent;

    FavoriteCellBuilder(DownloadRowPanelBuilder parent) {
        this.parent = parent;

        width("5%");
        childLayoutHorizontal();
        control(new FavoriteCheckboxBuilder(this, "#favorite"));
    }
}

/*
 * Builds one horizontal download row, 22 scaled units tall, so 2 units taller than the 20-unit
 * checkboxes and texts it holds.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DownloadRowPanelBuilder extends PanelBuilder {

    private DownloadControlBuilder parent;

    DownloadRowPanelBuilder(DownloadControlBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        width("100%");
        height((22f) * MainApp.resolutionScale + "px");
        alignLeft();
        // Columns appear in the order they are added here, and their widths, 5+30+25+25+10+5, add
        // up to exactly 100%, so any column that is added or widened must take its space from
        // another.
        panel(new DownloadCheckboxCellBuilder(this));
        panel(new DownloadNameCellBuilder(this));
        panel(new RemoteVersionCellBuilder(this));
        panel(new LocalVersionCellBuilder(this));
        panel(new IgnoreCellBuilder(this));
        panel(new FavoriteCellBuilder(this));
    }
}

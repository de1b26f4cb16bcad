/*
 * Builds the left cell of the Y row: 70% wide with 10 px scaled left padding, holding the "Y:"
 * label. The field takes the remaining 30%.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class YLabelCellBuilder extends PanelBuilder
{
    private YRowBuilder parent;

    YLabelCellBuilder(final YRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new YLabelBuilder(this));
    }
}

/*
 * Builds the left cell of the X row: 70% wide with 10 px scaled left padding, holding the "X:"
 * label. The field takes the remaining 30%.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XLabelCellBuilder extends PanelBuilder
{
    private XRowBuilder parent;

    XLabelCellBuilder(final XRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new XLabelBuilder(this));
    }
}

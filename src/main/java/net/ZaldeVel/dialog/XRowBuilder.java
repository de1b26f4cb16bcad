/*
 * Builds the horizontal X row, 22 px tall at scale 1. It holds the label cell, then the text field
 * with the id "positionX", which is the id that PositionPopup and PositionButtonListener look up.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XRowBuilder extends PanelBuilder
{
    private PositionContentBuilder parent;

    XRowBuilder(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.panel(new XLabelCellBuilder(this));
        this.control(new XFieldBuilder(this, "positionX"));
    }
}

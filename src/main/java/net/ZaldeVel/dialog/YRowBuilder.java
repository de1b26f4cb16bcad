/*
 * Builds the horizontal Y row, 22 px tall at scale 1. It holds the label cell, then the text field
 * with the id "positionY", which is the id that PositionPopup and PositionButtonListener look up.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class YRowBuilder extends PanelBuilder
{
    private PositionContentBuilder parent;

    YRowBuilder(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.panel(new YLabelCellBuilder(this));
        this.control(new YFieldBuilder(this, "positionY"));
    }
}

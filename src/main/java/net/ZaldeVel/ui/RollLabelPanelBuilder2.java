/*
 * Builds the left cell of the Roll row, 20% wide with 10 px scaled left padding; together with the
 * 60% slider cell and 20% value cell it fills the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RollLabelPanelBuilder2 extends PanelBuilder
{
    private RollRowBuilder parent;
    
    RollLabelPanelBuilder2(final RollRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new RollLabelBuilder(this));
    }
}

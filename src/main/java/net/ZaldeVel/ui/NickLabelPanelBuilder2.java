/*
 * Builds the left cell of the Nick row, 20% wide with 10 px scaled left padding; together with the
 * 60% slider cell and 20% value cell it fills the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NickLabelPanelBuilder2 extends PanelBuilder
{
    private NickRowBuilder parent;
    
    NickLabelPanelBuilder2(final NickRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new NickLabelBuilder(this));
    }
}

/*
 * Builds the left cell of the Pitch row, 20% wide with 10 px scaled left padding, holding the
 * "Pitch" caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchLabelPanelBuilder2 extends PanelBuilder
{
    private PitchRowBuilder parent;
    
    PitchLabelPanelBuilder2(final PitchRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new PitchLabelBuilder(this));
    }
}

/*
 * Builds the middle cell of the Pitch row, 60% wide and padded 10 px scaled on the left. Unlike
 * the Nick and Roll cells, it sets its own height of 22 px times resolutionScale, and it holds
 * "slider3FFPitch".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchSliderPanelBuilder2 extends PanelBuilder
{
    private PitchRowBuilder parent;
    
    PitchSliderPanelBuilder2(final PitchRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.width("60%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.control(new PitchSliderBuilder2(this, "slider3FFPitch", false));
    }
}

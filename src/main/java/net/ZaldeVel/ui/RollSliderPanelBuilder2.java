/*
 * Builds the middle cell of the Roll row, 60% wide with 10 px scaled left padding, holding the
 * slider whose id is "slider3FFRoll".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RollSliderPanelBuilder2 extends PanelBuilder
{
    private RollRowBuilder parent;
    
    RollSliderPanelBuilder2(final RollRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("60%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.control(new RollSliderBuilder2(this, "slider3FFRoll", false));
    }
}

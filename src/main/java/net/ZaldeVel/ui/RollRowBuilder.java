/*
 * Builds the Roll feed-forward row, 22 px times resolutionScale tall, laid out horizontally as
 * label, slider and value cells like the Nick and Pitch rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RollRowBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    RollRowBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.panel(new RollLabelPanelBuilder2(this));
        this.panel(new RollSliderPanelBuilder2(this));
        this.panel(new RollValuePanelBuilder2(this));
    }
}

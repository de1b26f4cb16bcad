/*
 * Builds the Pitch feed-forward row, 22 px times resolutionScale tall, from label, slider and
 * value cells at 20%, 60% and 20% of its width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchRowBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    PitchRowBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.panel(new PitchLabelPanelBuilder2(this));
        this.panel(new PitchSliderPanelBuilder2(this));
        this.panel(new PitchValuePanelBuilder2(this));
    }
}

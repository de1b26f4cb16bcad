/*
 * Builds one feed-forward row, 22 px times resolutionScale tall, laid out horizontally as label,
 * slider and value text; the Roll and Pitch rows follow the same pattern.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NickRowBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    NickRowBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutHorizontal();
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.panel(new NickLabelPanelBuilder2(this));
        this.panel(new NickSliderPanelBuilder2(this));
        this.panel(new NickValuePanelBuilder2(this));
    }
}

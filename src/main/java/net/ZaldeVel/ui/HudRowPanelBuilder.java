/*
 * Builds the horizontal HUD-lightness row, 22 units times the resolution scale high, with the 80%
 * label panel on the left and the 20% dropdown column on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudRowPanelBuilder extends PanelBuilder {
    GraphicsOptionsListBuilder parent;


    HudRowPanelBuilder(GraphicsOptionsListBuilder graphicsOptionsListBuilder) {
        super();
        this.parent = graphicsOptionsListBuilder;

        {
            this.childLayoutHorizontal();
            this.height((22.0f * MainApp.resolutionScale) + "px");
            // Adding the label before the dropdown puts the label on the left in the horizontal
            // layout.
            this.panel(new LabelPanelBuilder1(this));
            this.panel(new DropDownPanelBuilder1(this));
        }
    }
}

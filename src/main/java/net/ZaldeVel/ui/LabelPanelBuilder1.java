/*
 * Builds the 80% wide label panel of the HUD-lightness row, padded by 10 units times the scale on
 * each side (15 pixels at scale 1.5), holding LabelTextBuilder1's text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelPanelBuilder1 extends PanelBuilder {
    HudRowPanelBuilder parent;


    LabelPanelBuilder1(HudRowPanelBuilder hudRowPanelBuilder) {
        super();
        this.parent = hudRowPanelBuilder;

        {
            this.width("80%");
            this.childLayoutHorizontal();
            this.paddingLeft((10.0f * MainApp.resolutionScale) + "px");
            this.paddingRight((10.0f * MainApp.resolutionScale) + "px");
            this.text(new LabelTextBuilder1(this));
        }
    }
}

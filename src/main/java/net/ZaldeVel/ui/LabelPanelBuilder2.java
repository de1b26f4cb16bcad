/*
 * Builds the 80% wide label panel of the first VR row, padded by 10 units times the scale on each
 * side (15 pixels at scale 1.5), holding LabelTextBuilder2's mouse-zoom text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelPanelBuilder2 extends PanelBuilder {
    VrRowPanelBuilder1 parent;


    LabelPanelBuilder2(VrRowPanelBuilder1 vrRowHeliXBuilder) {
        super();
        this.parent = vrRowHeliXBuilder;

        {
            this.width("80%");
            this.childLayoutHorizontal();
            this.paddingLeft((10.0f * MainApp.resolutionScale) + "px");
            this.paddingRight((10.0f * MainApp.resolutionScale) + "px");
            this.text(new LabelTextBuilder2(this));
        }
    }
}

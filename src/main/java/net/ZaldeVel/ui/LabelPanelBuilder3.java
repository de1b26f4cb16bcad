/*
 * Builds the 80% wide label panel of the second VR row, padded by 10 units times the scale on each
 * side (15 pixels at scale 1.5), holding LabelTextBuilder3's GUI-depth text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelPanelBuilder3 extends PanelBuilder {
    VrRowPanelBuilder2 parent;


    LabelPanelBuilder3(VrRowPanelBuilder2 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {
            this.width("80%");
            this.childLayoutHorizontal();
            this.paddingLeft((10.0f * MainApp.resolutionScale) + "px");
            this.paddingRight((10.0f * MainApp.resolutionScale) + "px");
            this.text(new LabelTextBuilder3(this));
        }
    }
}

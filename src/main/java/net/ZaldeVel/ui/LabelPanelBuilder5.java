/*
 * Builds the 80% wide label panel of the fourth VR row, padded by 10 units times the scale on each
 * side (15 pixels at scale 1.5), holding LabelTextBuilder5's font text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelPanelBuilder5 extends PanelBuilder {
    VrRowPanelBuilder4 parent;


    LabelPanelBuilder5(VrRowPanelBuilder4 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {
            this.width("80%");
            this.childLayoutHorizontal();
            this.paddingLeft((10.0f * MainApp.resolutionScale) + "px");
            this.paddingRight((10.0f * MainApp.resolutionScale) + "px");
            this.text(new LabelTextBuilder5(this));
        }
    }
}

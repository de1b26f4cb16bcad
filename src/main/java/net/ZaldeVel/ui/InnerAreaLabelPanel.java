/*
 * Places the zoomInnerArea caption in a horizontal panel covering 80% of InnerAreaZoomRow, padded
 * on both sides by 10px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InnerAreaLabelPanel extends PanelBuilder {
    InnerAreaZoomRow parent;

    InnerAreaLabelPanel(final InnerAreaZoomRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new InnerAreaLabel(this));
    }
}

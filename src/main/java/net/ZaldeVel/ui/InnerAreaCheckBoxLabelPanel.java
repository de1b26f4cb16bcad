/*
 * Wraps the zoomInner caption in a horizontal panel filling 80% of the AutoZoomInnerAreaRow. Side
 * padding is 10px times resolutionScale, so 15.0px at a scale of 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InnerAreaCheckBoxLabelPanel extends PanelBuilder{
    AutoZoomInnerAreaRow parent;

    InnerAreaCheckBoxLabelPanel(final AutoZoomInnerAreaRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new InnerAreaCheckBoxLabel(this));
    }
}

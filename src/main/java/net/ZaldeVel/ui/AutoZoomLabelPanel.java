/*
 * Puts the zoomAZOnOff caption in a horizontal panel taking 80% of its AutoZoomRow. The panel has
 * left and right padding of 10px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AutoZoomLabelPanel extends PanelBuilder{
    AutoZoomRow parent;

    AutoZoomLabelPanel(final AutoZoomRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new AutoZoomLabel2(this));
    }
}

/*
 * Builds an empty panel 10px times resolutionScale wide that adds horizontal space inside a
 * CameraViewRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WidthSpacerPanel extends PanelBuilder {
    private CameraViewRow parent;

    WidthSpacerPanel(final CameraViewRow parent0){
        parent = parent0;
        width(10.0f * MainApp.resolutionScale + "px");
    }
}

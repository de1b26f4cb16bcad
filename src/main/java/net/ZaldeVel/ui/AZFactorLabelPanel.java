/*
 * Lays out the left 40% of an AZFactorRow as a horizontal panel. It holds the caption text,
 * followed by a value text that starts at 0%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AZFactorLabelPanel extends PanelBuilder{
    AZFactorRow parent;

    AZFactorLabelPanel(final AZFactorRow parent0){
        parent = parent0;

        width("40%");
        childLayoutHorizontal();
        // Padding scales with resolutionScale: at 2.0, each side gets 20.0px.
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new AZFactorLabel(this, "zoomAZFactor"));

        // The value text id is sliderGlobalZoomValue plus the window's cameraIndex, so camera 2
        // yields sliderGlobalZoomValue2.
        text(new AZFactorValueLabel(this, "sliderGlobalZoomValue" +
                parent.settings.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}

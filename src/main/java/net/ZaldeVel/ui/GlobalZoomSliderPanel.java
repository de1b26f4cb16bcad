/*
 * Fills the right 60% of an AZFactorRow with the slider whose id is sliderGlobalZoom plus the
 * window's cameraIndex. Only left padding is set on this panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalZoomSliderPanel extends PanelBuilder {
    private AZFactorRow parent;

    GlobalZoomSliderPanel(final AZFactorRow parent0){
        parent = parent0;

        width("60%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");

        control(new GlobalZoomSlider(this, "sliderGlobalZoom" +
                parent.settings.parent.parent.parent.parent.parent.window.cameraIndex, false));

    }
}

/*
 * Builds a scaled-height row holding a caption panel and a text field. The field's id is
 * cameraVerticalZoomInnerArea with cameraIndex appended, and its initial text is 30.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InnerAreaZoomRow extends PanelBuilder{
    ViewSettingsColumn settings;

    InnerAreaZoomRow(final ViewSettingsColumn parent0){
        settings = parent0;
        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new InnerAreaLabelPanel(this));

        control(new InnerAreaField(this, "cameraVerticalZoomInnerArea"
                + settings.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}

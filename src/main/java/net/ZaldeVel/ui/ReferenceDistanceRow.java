/*
 * Builds a horizontal row of scaled height holding a caption panel and a text field. The field's
 * id is cameraGlobalAutoZoomReferenceDistance followed by cameraIndex, so camera 1 gets
 * cameraGlobalAutoZoomReferenceDistance1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReferenceDistanceRow extends PanelBuilder{
    ViewSettingsColumn settings;

    ReferenceDistanceRow(final ViewSettingsColumn parent0){
        settings = parent0;
        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new ReferenceDistanceLabelPanel(this));

        control(new ReferenceDistanceField(this, "cameraGlobalAutoZoomReferenceDistance"
                + settings.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}

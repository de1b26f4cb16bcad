/*
 * Builds a row holding a caption panel and a positive-number field. The field's id is
 * cameraVerticalZoomTimeConstant plus cameraIndex, and its initial text is 30.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TimeConstantRow extends PanelBuilder{
    ViewSettingsColumn settings;

    TimeConstantRow(final ViewSettingsColumn parent0){
        settings = parent0;
        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new TimeConstantLabelPanel(this));

        control(new TimeConstantField(this, "cameraVerticalZoomTimeConstant"
                + settings.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}

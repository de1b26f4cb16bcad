/*
 * Builds a horizontal row pairing the 80% caption panel with the 20% integer field. The field's id
 * is cameraVerticalZoomMaximalAngularVelocity plus cameraIndex, and its initial text is 30.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AngularVelocityRow extends PanelBuilder{
    ViewSettingsColumn settings;

    AngularVelocityRow(final ViewSettingsColumn parent0){
        settings = parent0;
        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new AngularVelocityLabelPanel(this));

        control(new AngularVelocityField(this, "cameraVerticalZoomMaximalAngularVelocity"
                + settings.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}

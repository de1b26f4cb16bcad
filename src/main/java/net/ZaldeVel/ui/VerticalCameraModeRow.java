/*
 * Builds a horizontal row 22px times resolutionScale high. The caption panel is added first and
 * the checkbox panel second, so they fill 80% and 20% from left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalCameraModeRow extends PanelBuilder{
    final ViewSettingsColumn settings;

    VerticalCameraModeRow(final ViewSettingsColumn parent0){
        settings = parent0;
        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new VerticalCameraModeLabelPanel(this));
        panel(new VerticalCameraModeCheckBoxPanel(this));
    }
}

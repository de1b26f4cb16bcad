/*
 * Builds a horizontal row of scaled height. The inner-area caption panel is added first, so it
 * sits on the left, and the checkbox panel second, so it sits on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AutoZoomInnerAreaRow extends PanelBuilder {
    final ViewSettingsColumn settings;

    AutoZoomInnerAreaRow(final ViewSettingsColumn parent1){

        settings = parent1;

        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new InnerAreaCheckBoxLabelPanel(this));
        panel(new InnerAreaCheckBoxPanel(this));
    }
}

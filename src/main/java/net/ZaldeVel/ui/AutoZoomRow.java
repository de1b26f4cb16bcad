/*
 * Builds a horizontal row 22px times resolutionScale high. The caption panel is placed before the
 * checkbox panel, so the checkbox ends up on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AutoZoomRow extends PanelBuilder {
    final ViewSettingsColumn settings;
    AutoZoomRow(final ViewSettingsColumn parent1){

        settings = parent1;

        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new AutoZoomLabelPanel(this));
        panel(new AutoZoomCheckBoxPanel(this));
    }
}

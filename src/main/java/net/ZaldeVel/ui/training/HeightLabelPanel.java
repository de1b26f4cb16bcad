/*
 * Builds the left half of the height row: a 50%-wide horizontal panel with 10 scaled pixels of
 * padding on each side, holding the height label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightLabelPanel extends PanelBuilder {
	/**
	 * Package-visible so that HeightLabel can climb through it.
	 */
	HeightRow owner;

    HeightLabelPanel(HeightRow parent) {
        owner = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new HeightLabel(this));
    }
}

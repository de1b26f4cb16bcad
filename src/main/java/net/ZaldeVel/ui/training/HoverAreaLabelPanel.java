/*
 * Builds the left half of the hover-area row: a 50%-wide horizontal panel with 10 scaled pixels of
 * side padding around the hover-area label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaLabelPanel extends PanelBuilder {
	HoverAreaRow owner;

    HoverAreaLabelPanel(HoverAreaRow parent) {
        owner = parent;
        width("50%");
        childLayoutHorizontal();
        // A scale of 1.5 gives "15.0px" on each side.
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new HoverAreaLabel(this));
    }
}

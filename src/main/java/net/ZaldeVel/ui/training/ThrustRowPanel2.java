/*
 * Horizontal row of scaled 22 pixel height laying out, from left to right, the thrust caption, the
 * "me" checkbox cell and the HeliX checkbox cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the row for thust
 */
final class ThrustRowPanel2 extends PanelBuilder {

    TorqueColumnBuilder parent;
    
    /**
     * Constructor
     */
    ThrustRowPanel2(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // The panel widths of 50%, 25% and 25% fill the row exactly, and call order sets their
        // positions.
        panel(new ThrustLabelPanel(this));
        panel(new PitchMeCheckboxPanel(this));
        panel(new PitchHelixCheckboxPanel(this));
    }
    
    
}

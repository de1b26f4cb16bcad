/*
 * Horizontal row of scaled 22 pixel height laying out, from left to right, the elevator caption,
 * the "me" checkbox cell and the HeliX checkbox cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 'Nick' (pitch) row
 */
final class NickRowPanel2 extends PanelBuilder {

    TorqueColumnBuilder parent;
    
    /**
     * Constructor
     */
    NickRowPanel2(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // Horizontal layout keeps call order, so this order fixes the column positions.
        panel(new ElevatorLabelPanel(this));
        panel(new NickMeCheckboxPanel(this));
        panel(new NickHelixCheckboxPanel(this));
    }
    
    
}

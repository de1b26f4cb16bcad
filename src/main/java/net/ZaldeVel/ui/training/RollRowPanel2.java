/*
 * Horizontal row of scaled 22 pixel height laying out, from left to right, the aileron caption,
 * the "me" checkbox cell and the HeliX checkbox cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 'Roll' ('aileron') row
 */
final class RollRowPanel2 extends PanelBuilder {

    TorqueColumnBuilder parent;
    
    /**
     * Constructor
     */
    RollRowPanel2(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // Horizontal layout keeps call order, so this order fixes the column positions.
        panel(new AileronLabelPanel(this));
        panel(new RollMeCheckboxPanel(this));
        panel(new RollHelixCheckboxPanel(this));
    }
    
    
}

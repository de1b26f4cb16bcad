/*
 * Empty spacer panel that inserts a scaled 6 pixel gap between neighbours in the torque column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel providing vertical space
 */
final class MiddleSpacerPanel extends PanelBuilder {

    private TorqueColumnBuilder parent;
    
    /**
     * Constructor, nothing to do
     */
    MiddleSpacerPanel(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        // With no children, the centre layout only matters for the panel's fixed height.
        childLayoutCenter();
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}

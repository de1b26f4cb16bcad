/*
 * Stacks the torque details section from top to bottom: heading bar, height row, view direction
 * row, rotation speed row, torque area row and reverse row, with spacer panels between them.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel for the content in the details section
 */
final class DetailsPanel extends PanelBuilder {

    DetailsWrapperPanel parent;
    
    /**
     * constructor
     */
    DetailsPanel(DetailsWrapperPanel parent) {
        super();
        this.parent = parent;
        focusable(false);
        childLayoutVertical();
        width("100%");
        // Vertical layout places children in call order, so reordering these calls moves the rows
        // on screen.
        panel(new HelixBarPanel(this));
        panel(new DetailsTopSpacerPanel(this));
        // Each child receives this panel so its caption labels can reach the popup texts through
        // the parent chain.
        panel(new HeightRowPanel(this));
        panel(new DetailsMiddleSpacerPanel(this));
        panel(new ViewDirectionRowPanel(this));
        panel(new RotationSpeedSpacerPanel(this));
        panel(new RotationSpeedRow(this));
        panel(new TorqueAreaSpacerPanel(this));
        panel(new TorqueAreaRow(this));
        panel(new DetailsBottomSpacerPanel(this));
        panel(new ReverseRowPanel3(this));
    } 
    
}

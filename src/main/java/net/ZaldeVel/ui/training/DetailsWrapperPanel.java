/*
 * Horizontal wrapper that gives the details column half the width of the torque row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing the details section
 */
final class DetailsWrapperPanel extends PanelBuilder {

    TorqueRowBuilder parent;
    
    /**
     * Constructor
     */
    DetailsWrapperPanel(TorqueRowBuilder parent) {
        super();
        this.parent = parent;
        focusable(false);
        childLayoutHorizontal();
        width("50%");
        // DetailsPanel keeps this wrapper as its parent, and its caption labels climb through it.
        panel(new DetailsPanel(this));
    } 
    
}

/*
 * Half-width, horizontally padded panel in the nick row that holds the elevator caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the 'elevator' label
 */
final class ElevatorLabelPanel extends PanelBuilder {

    NickRowPanel2 parent;
    
    /**
     * Constructor
     */
    ElevatorLabelPanel(NickRowPanel2 parent) {
        super();
        // Assigned before the label below is created, because ElevatorLabel2 reads this field
        // inside its own constructor.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        // Ten scaled pixels of padding on each side come out of the 50% width.
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");            
        text(new ElevatorLabel2(this));
    }
    
}

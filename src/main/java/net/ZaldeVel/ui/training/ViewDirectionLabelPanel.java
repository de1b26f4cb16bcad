/*
 * Half-width, horizontally padded left cell of the view direction row holding its caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the view direction label
 */
final class ViewDirectionLabelPanel extends PanelBuilder {

    ViewDirectionRowPanel parent;
    
    /**
     * Constructor
     */
    ViewDirectionLabelPanel(ViewDirectionRowPanel parent) {
        super();
        // Assigned before ViewDirectionLabel is created, because that label walks up through this
        // field in its constructor.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        text(new ViewDirectionLabel(this));
    }
    
}

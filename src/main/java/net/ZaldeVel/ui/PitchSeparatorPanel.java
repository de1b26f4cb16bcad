package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * A thin separator placed before the pitch row, scaled with the display.
 */
final class PitchSeparatorPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private NotificationContentBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchSeparatorPanel(final NotificationContentBuilder parent){
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        childLayoutCenter();
        // A scale of 1.5 gives a height of "9.0px".
        height(6.0F * MainApp.resolutionScale + "px");
    }
}

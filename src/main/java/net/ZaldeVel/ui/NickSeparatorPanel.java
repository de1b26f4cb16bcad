package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * A thin gap between rows of the notification content, scaled with the display.
 */
final class NickSeparatorPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private NotificationContentBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickSeparatorPanel(final NotificationContentBuilder parent){
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        childLayoutCenter();
        // The height follows DisplaySettings.scale; a scale of 1.5 gives "9.0px".
        height(6.0F * MainApp.resolutionScale + "px");
    }
}

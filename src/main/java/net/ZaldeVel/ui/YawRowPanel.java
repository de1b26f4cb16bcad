package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * One settings row for yaw, with the same column order and widths as the roll and pitch rows.
 */
final class YawRowPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    NotificationContentBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    YawRowPanel(final NotificationContentBuilder parent){
        // The parent must be set before the children are built, because YawLabel reads
        // parent.parent for its text.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        childLayoutHorizontal();
        
        // add child elements
        panel(new YawLeadingSpacer(this));
        // Children appear left to right in the order they are added.
        text(new YawLabel(this));
        panel(new YawSpacer(this));
        panel(new YawUpPanel(this));
        panel(new YawMidSpacer(this));
        panel(new YawDownPanel(this));
        panel(new YawSpacerTrailing(this));
        panel(new YawSensitivityPanel(this));
        panel(new YawTrailingSpacer(this));
    }
}

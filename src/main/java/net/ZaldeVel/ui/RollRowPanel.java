package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * One settings row for roll: a label followed by the up, down and sensitivity columns, separated
 * by 1% spacers.
 */
final class RollRowPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    NotificationContentBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    RollRowPanel(final NotificationContentBuilder parent){
        // The parent must be assigned before the children are built, because RollLabel reads
        // parent.parent to fetch its localized text.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        childLayoutHorizontal();
        
        // add child elements
        panel(new RollLeadingSpacer(this));
        // Children are laid out left to right in the order they are added, so changing this order
        // moves the columns.
        text(new RollLabel(this));
        panel(new RollSpacer(this));
        panel(new RollUpPanel(this));
        panel(new RollMidSpacer(this));
        panel(new RollDownPanel(this));
        panel(new RollSpacerTrailing(this));
        panel(new RollSensitivityPanel(this));
        panel(new RollTrailingSpacer(this));
    }
}

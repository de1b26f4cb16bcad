package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * One settings row for pitch: a label followed by the up, down and sensitivity columns, separated
 * by 1% spacers.
 */
final class PitchRowPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    NotificationContentBuilder parent;
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchRowPanel(final NotificationContentBuilder parent){
        // The parent must be assigned before the children are built, because PitchLabel reads
        // parent.parent to fetch its localized text.
        super();
        
        // store a reference to the parent panel
        this.parent = parent;
        
        // configure css elements
        childLayoutHorizontal();
        
        // add child elements
        panel(new PitchLeadingSpacer(this));
        // Children are laid out left to right in the order they are added.
        text(new PitchLabel(this));
        panel(new PitchSpacer(this));
        panel(new PitchUpPanel(this));
        panel(new PitchMidSpacer(this));
        panel(new PitchDownPanel(this));
        panel(new PitchSpacerTrailing(this));
        panel(new PitchSensitivityPanel(this));
        panel(new PitchTrailingSpacer(this));
    }
}

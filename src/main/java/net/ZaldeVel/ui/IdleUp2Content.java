package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Provides a grouping of all of the individual panels for idle up 2 mode.
 */
final class IdleUp2Content extends PanelBuilder {
    
    final IdleUp2Tab parent; 
    
    /**
     * The children stack vertically in order: curve panel, then spacer, then curves.
     */
    IdleUp2Content( IdleUp2Tab parent ) {
        this.parent = parent;
        childLayoutVertical();
        panel(new IdleUp2Panel(this));
        panel(new CenterSpacerPanelBuilder( this ));
        panel(new CurvesPanelBuilder( this ));
    }    
}

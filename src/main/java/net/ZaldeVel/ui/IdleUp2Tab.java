/*
 * Builds a tab whose single child is an IdleUp2Content panel; the id and the values string go
 * straight to TabBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

/**
 * Idle Up 2 tab definition and panels
 */
final class IdleUp2Tab extends TabBuilder {
    
    FlightCurveTabGroupBuilder parent; 
    
    IdleUp2Tab( FlightCurveTabGroupBuilder parent, String id, String values ) {    
        super(id, values);
        this.parent = parent;
        panel(new IdleUp2Content(this) );
    }        
}

/*
 * Lays out three curve controls left to right, with a scaled spacer between each. Nick and roll
 * use the StickCurve type and rudder uses StickCurveHighDR; each control is identified by an
 * idleUp1 id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the flight curve panel for idle up 1 and its control definitions.
 */
final class IdleUp1Panel extends PanelBuilder {

    /**
     * The curve controls read their captions through this package-visible field, via the owner
     * chain.
     */
    FlightCurveTabPanelBuilder parent; 

    IdleUp1Panel( FlightCurveTabPanelBuilder parent ) {
        this.parent = parent;
        childLayoutHorizontal();
        control(new IdleUp1NickCurve( this, "idleUp1Nick", "StickCurve"));
        panel(new IdleUp1NickSpacer(this) );
        control(new IdleUp1RollCurve( this, "idleUp1Roll", "StickCurve"));
        panel(new IdleUp1RollSpacer(this) );
        control(new IdleUp1RudderCurve( this, "idleUp1Rudder", "StickCurveHighDR"));                        
    }
}

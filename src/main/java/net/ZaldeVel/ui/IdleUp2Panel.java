/*
 * Builds the idle up 2 row of nick, roll and rudder curve controls, laid out horizontally with
 * scaled spacers between them. The rudder control is built by RudderControlBuilder2 with type
 * StickCurveHighDR.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Builds the flight curve panel for idle up 2 and its control definitions.
 */
final class IdleUp2Panel extends PanelBuilder {

    /**
     * The curve controls reach the owner chain through this package-visible field.
     */
    IdleUp2Content parent; 

    IdleUp2Panel( IdleUp2Content parent ) {
        this.parent = parent;
        childLayoutHorizontal();
        control(new IdleUp2NickCurve(this, "idleUp2Nick", "StickCurve"));
        panel(new IdleUp2NickSpacer(this));
        control(new IdleUp2RollCurve(this, "idleUp2Roll", "StickCurve"));
        panel(new IdleUp2RollSpacer(this));
        control(new RudderControlBuilder2(this, "idleUp2Rudder", "StickCurveHighDR"));
    }
}

/*
 * Builds the top idle-up row, left to right: Nick curve, gap, Roll curve, gap, Rudder curve, with
 * the last using the StickCurveHighDR control type.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpNickRowBuilder extends PanelBuilder
{
    /**
     * This field is package-private because the three curve builders read it to reach the strings
     * and flags.
     */
    IdleUpTabContentBuilder owner;
    
    IdleUpNickRowBuilder(final IdleUpTabContentBuilder ownerArg) {
        super();
        this.owner = ownerArg;
        this.childLayoutHorizontal();
        this.control(new IdleUpNickCurveBuilder(this, "idleUpARNick", "StickCurve"));
        this.panel(new IdleUpNickSpacerBuilder(this));
        this.control(new IdleUpRollCurveBuilder(this, "idleUpARRoll", "StickCurve"));
        this.panel(new IdleUpRollSpacerBuilder(this));
        this.control(new IdleUpRudderCurveBuilder(this, "idleUpARRudder", "StickCurveHighDR"));
    }
}

/*
 * Builds the right cell of the Roll row, 20% wide and right-aligned, holding the value text with
 * id "text3FFRoll".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RollValuePanelBuilder2 extends PanelBuilder
{
    private RollRowBuilder parent;
    
    RollValuePanelBuilder2(final RollRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new RollValueTextBuilder2(this, "text3FFRoll"));
    }
}

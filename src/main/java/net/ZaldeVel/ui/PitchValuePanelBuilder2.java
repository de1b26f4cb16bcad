/*
 * Builds the right cell of the Pitch row, 20% wide and right-aligned, holding the value text with
 * id "text3FFPitch".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchValuePanelBuilder2 extends PanelBuilder
{
    private PitchRowBuilder parent;
    
    PitchValuePanelBuilder2(final PitchRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new PitchValueTextBuilder2(this, "text3FFPitch"));
    }
}

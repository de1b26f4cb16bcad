/*
 * Builds the right cell of the Nick row, 20% wide and right-aligned, holding the value text with
 * id "text3FFNick".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NickValuePanelBuilder2 extends PanelBuilder
{
    private NickRowBuilder parent;
    
    NickValuePanelBuilder2(final NickRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("20%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new NickValueTextBuilder2(this, "text3FFNick"));
    }
}

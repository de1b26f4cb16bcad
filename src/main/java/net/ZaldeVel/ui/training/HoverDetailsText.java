/*
 * Text styled helixtext that fetches hoverDetails with getText, climbing title panel, body, root
 * panel and row builder to the popup strings.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class HoverDetailsText extends TextBuilder {
    private HelixBarTitlePanel parent;
  
    HoverDetailsText(HelixBarTitlePanel parent){
        this.parent = parent;
        style("helixtext");
        text(this.parent.parent.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("hoverDetails"));
    }
}

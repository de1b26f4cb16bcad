/*
 * Builds the half-width label cell of the basket row, with 10 scaled pixels of padding on each
 * side. It stores its parent before building the label, because the label reads that chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowBasketLabelCell extends PanelBuilder {

    ShadowBasketRow parent;

    ShadowBasketLabelCell(ShadowBasketRow parent) {
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F*MainApp.resolutionScale+"px");
        paddingRight(10.0F*MainApp.resolutionScale+"px");
        text(new ShadowBasketLabel(this));
    }
}

/*
 * Builds the half-width, padded label cell of the symbol row. It stores its parent before building
 * the label, because the label reads that chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSymbolLabelCell extends PanelBuilder {

    ShadowSymbolRow parent;

    ShadowSymbolLabelCell(ShadowSymbolRow parent) {
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F*MainApp.resolutionScale+"px");
        paddingRight(10.0F*MainApp.resolutionScale+"px");
        text(new ShadowSymbolLabel(this));
    }
}

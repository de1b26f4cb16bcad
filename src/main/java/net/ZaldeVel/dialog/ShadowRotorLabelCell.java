/*
 * Builds the half-width, padded label cell of the rotor row. It stores its parent before building
 * the label, because the label reads that chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowRotorLabelCell extends PanelBuilder {

    ShadowRotorRow parent;

    ShadowRotorLabelCell(ShadowRotorRow parent) {
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F*MainApp.resolutionScale+"px");
        paddingRight(10.0F*MainApp.resolutionScale+"px");
        text(new ShadowRotorLabel(this));
    }
}

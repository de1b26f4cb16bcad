/*
 * Lays out a row 22 scaled pixels tall holding the activation checkbox cell and then its caption
 * cell, and passes itself to both as their parent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureActivationRowPanel extends PanelBuilder {

    FailureWindowContentPanel screen;

    FailureActivationRowPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutHorizontal();

        height(22.0F * MainApp.resolutionScale +"px");
        panel(new FailureActivationCheckboxCellPanel(this));
        panel(new FailureActivationTextCellPanel(this));
    }
}

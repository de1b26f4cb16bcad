/*
 * Builds the 80%-wide caption cell of the activation row, padded by 10 scaled pixels each side,
 * with the translated caption as its text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureActivationTextCellPanel extends PanelBuilder {

    FailureActivationRowPanel parent;

    FailureActivationTextCellPanel(FailureActivationRowPanel parent) {
        super();
        this.parent = parent;

        width("80%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");
        text(new FailureActivationTextBuilder(this));
    }
}

/*
 * Wraps the angular velocity caption in a horizontal panel taking 80% of the row, which leaves 20%
 * for the text field. Side padding is 10px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AngularVelocityLabelPanel extends PanelBuilder {
    AngularVelocityRow parent;

    AngularVelocityLabelPanel(final AngularVelocityRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new AngularVelocityLabel(this));
    }
}

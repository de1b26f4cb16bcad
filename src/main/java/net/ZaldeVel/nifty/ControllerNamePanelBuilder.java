/*
 * Builds the full-width header strip of a controller panel: a vertical, unfocusable panel in the
 * theme's mid color that holds the controller-name text, with left padding of 10 times the
 * resolution scale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControllerNamePanelBuilder extends PanelBuilder {
    private ControllerPanelBuilder parent;

    ControllerNamePanelBuilder(ControllerPanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();
        focusable(false);
        width("100%");
        backgroundColor(NiftyTheme.midColor);
        paddingLeft(10 * MainApp.resolutionScale + "px");
        text(new ControllerNameTextBuilder(this));
    }
}

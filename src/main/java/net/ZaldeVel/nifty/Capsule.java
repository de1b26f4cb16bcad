/*
 * Builds the full-width top strip of the status panel: a vertical box in the mid colour, padded 10
 * scaled units on the left, that holds a ControllerNameTextBuilder2 text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Capsule extends PanelBuilder {

    private StatusPanelBuilder parent;

    Capsule(StatusPanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();
        focusable(false);
        width("100%");
        backgroundColor(NiftyTheme.midColor);
        paddingLeft((10f) * MainApp.resolutionScale + "px");
        text(new ControllerNameTextBuilder2(this));
    }
}

/*
 * Builds the vertical status panel of the stick-curve control, 350 scaled units wide, which stacks
 * a Capsule, a SeparatorPanel and an ImagePanelBuilder from top to bottom.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StatusPanelBuilder extends PanelBuilder {

    private StickCurveControlBuilder parent;

    StatusPanelBuilder(StickCurveControlBuilder parent) {
        this.parent = parent;

        childLayoutVertical();
        width((350f) * MainApp.resolutionScale + "px");
        focusable(false);
        panel(new Capsule(this));
        panel(new SeparatorPanel(this));
        panel(new ImagePanelBuilder(this));
    }
}

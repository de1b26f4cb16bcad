package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Builds panel with name, curve and sliders for DR, expo, and deadband.
 */
final class ControllerPanelBuilder extends PanelBuilder {
    private StickCurveControlBuilder2 parent;

    ControllerPanelBuilder(StickCurveControlBuilder2 parent) {
        this.parent = parent;

        childLayoutVertical();
        // Width follows the resolution scale, 350 px at scale 1.
        width(350 * MainApp.resolutionScale +"px");
        focusable(false);
        // The children stack vertically in this order: name, separator, sliders and curve.
        panel(new ControllerNamePanelBuilder(this));
        panel(new SeparatorPanelBuilder(this));
        panel(new SliderRowPanelBuilder(this));
    }
}

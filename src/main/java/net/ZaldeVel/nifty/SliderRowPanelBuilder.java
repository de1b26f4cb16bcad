/*
 * Lays out a horizontal, unfocusable row: the slider column comes first on the left, followed on
 * its right by the curve image with id suffix #image.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderRowPanelBuilder extends PanelBuilder {
    private ControllerPanelBuilder parent;

    SliderRowPanelBuilder(ControllerPanelBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        focusable(false);
        panel(new SliderColumnPanelBuilder(this));
        image(new CurveImage(this, "#image"));
    }
}

/*
 * Box of 290 × 165 × resolutionScale px that stacks the section panel above the shadow warning
 * panel; the order of the panel calls sets their top-to-bottom order.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class DialogPanel extends PanelBuilder {
    final OuterPanel outer;

    DialogPanel(OuterPanel outer) {
        this.outer = outer;
        width(290f * resolutionScale + "px");
        height(165f * resolutionScale + "px");
        childLayoutVertical();

        panel(new SectionPanelBuilder(this));
        panel(new ShadowWarningPanel(this));
    }
}

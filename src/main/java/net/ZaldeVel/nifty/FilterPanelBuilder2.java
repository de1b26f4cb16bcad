/*
 * Builds the control's vertical body, 930 scaled pixels wide: a header, a top spacer, an
 * AirportFilterRowBuilder row and a bottom spacer.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterPanelBuilder2 extends PanelBuilder {
    private FilterControlBuilder2 parent;

    FilterPanelBuilder2(FilterControlBuilder2 parent) {
        this.parent = parent;

        this.childLayoutVertical();
        this.focusable(false);
        this.width(930*MainApp.resolutionScale+"px");

        // Vertical layout stacks children top to bottom in call order.
        this.panel(new FilterHeaderPanelBuilder2(this));
        this.panel(new TopSpacerPanelBuilder(this));
        this.panel(new AirportFilterRowBuilder(this));             
        this.panel(new BottomSpacerPanelBuilder(this));
    }
}

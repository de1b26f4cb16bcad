/*
 * Builds a full-width, unfocusable header panel in the helixbar style, with 10 scaled pixels of
 * left padding, holding one TitleTextBuilder text in a vertical layout.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterHeaderPanelBuilder2 extends PanelBuilder {
    private FilterPanelBuilder2 parent;

    FilterHeaderPanelBuilder2(FilterPanelBuilder2 parent) {
        this.parent = parent;

        this.childLayoutVertical();
        this.focusable(false);
        this.style("helixbar");
        this.width("100%");
        this.paddingLeft(10*MainApp.resolutionScale+"px");

        this.text(new TitleTextBuilder(this));
    }
}

/*
 * Builds the title bar of the position dialog: a full-width, non-focusable panel in the helixbar
 * style that stacks a single header text vertically.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeaderPanelBuilder extends PanelBuilder
{
    /**
     * This field is package-visible so that HeaderTextBuilder can walk up from here to the popup's
     * Localizer.
     */
    PositionContentBuilder parent;

    HeaderPanelBuilder(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutVertical();
        this.focusable(false);
        this.style("helixbar");
        this.width("100%");
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new HeaderTextBuilder(this));
    }
}

/*
 * Stacks, from top to bottom, the heading bar, a 6-pixel gap and three option rows with 20-pixel
 * gaps between them, all within 49% of the row's width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ToolbarPanel extends PanelBuilder {
    /**
     * Visible within the package so that the heading text builder can walk up through it to the
     * popup bundle.
     */
    StickButtonRowBuilder parent;

    ToolbarPanel(StickButtonRowBuilder parent) {
        this.parent = parent;
        this.width("49%");
        this.childLayoutVertical();
        this.panel(new HelixBarPanel3(this));
        this.panel(new ToolbarGapPanel(this));
        this.panel(new OptionRowPanel(this));
        this.panel(new ToolbarBottomGapPanel(this));
        this.panel(new SecondOptionRowPanel(this));
        this.panel(new ToolbarEndGapPanel(this));
        this.panel(new ThirdOptionRowPanel(this));
    }
}

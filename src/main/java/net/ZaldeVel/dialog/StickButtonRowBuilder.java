/*
 * Lays out the left checkbox column, a spacer panel and a toolbar panel side by side in a
 * horizontal row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StickButtonRowBuilder extends PanelBuilder
{

    StickButtonRowBuilder(StickPanelBuilder panel)
    {
        super();
        // Set before the children are built, because they reach the popup through this field.
        this.panel = panel;
        childLayoutHorizontal();
        panel(new LeftColumnPanelBuilder2(this));
        panel(new EdgeSpacerPanel(this));
        panel(new ToolbarPanel(this));
    }

    StickPanelBuilder panel;
}

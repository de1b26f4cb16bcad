/*
 * Builds spacer panels with two forms: a 6-unit-high centered gap inside tab content, or a
 * vertical column 20 units wide and 500 units high for a columns panel, both scaled by resolution.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder2 extends PanelBuilder{
    private TabContentPanelBuilder parent;


    SpacerPanelBuilder2(TabContentPanelBuilder tabContentPanelBuilder) {
        super();
        this.parent = tabContentPanelBuilder;

        {
            this.childLayoutCenter();
            this.height((6.0f * MainApp.resolutionScale) + "px");
        }
    }

    private ColumnsPanelBuilder columns;

    /**
     * This constructor sets only columns and leaves parent null, just as the other constructor
     * leaves columns null; at scale 1.5 the column is 30 by 750.
     */
    SpacerPanelBuilder2(ColumnsPanelBuilder parent)
    {
        this.columns = parent;

        childLayoutVertical();

        width(20 * MainApp.resolutionScale + "px");
        height(500 * MainApp.resolutionScale + "px");
    }
}

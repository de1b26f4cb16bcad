/*
 * Builds the hook row with the label half first and the drop-down half beside it. The row is 22
 * pixels tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HookRowBuilder extends PanelBuilder {
    /**
     * Package-visible so the cells can reach the window builder.
     */
    LassoPanelBuilder parent;

    HookRowBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutHorizontal();
        height((22.0f * MainApp.resolutionScale) + "px");
        panel(new HookLabelCellBuilder(this));
        panel(new HookDropDownCellBuilder(this));
    }
}

/*
 * Builds one full-width horizontal option row: the banks checkbox, a fixed spacer, then the
 * localized label, placed left to right in that order.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickBanksRowBuilder extends PanelBuilder
{
    /**
     * This field is package-visible so the label builder can climb through it to the window.
     */
    QuickButtonsPanelBuilder parent;

    QuickBanksRowBuilder(QuickButtonsPanelBuilder parent)
    {
        super();
        // This must be set before the children are built, because the label builder reads it
        // during its own construction.
        this.parent = parent;
        width("100%");
        height(30 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        control(new QuickBanksCheckboxBuilder(this, "checkBoxQuickBanks"));
        panel(new QuickBanksSpacerBuilder(this));
        text(new QuickBanksTextBuilder(this));
    }
}

/*
 * Builds the full-width horizontal reset row: the checkbox, a fixed spacer, then the localized
 * label, left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickResetRowBuilder extends PanelBuilder
{
    /**
     * This field is package-visible so the label builder can climb through it.
     */
    QuickButtonsPanelBuilder parent;

    QuickResetRowBuilder(QuickButtonsPanelBuilder parent)
    {
        super();
        // This must be set before the children below are built, because the label reads it while
        // constructing.
        this.parent = parent;
        width("100%");
        height(30 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        control(new QuickResetCheckboxBuilder(this, "checkBoxQuickReset"));
        panel(new QuickResetSpacerBuilder(this));
        text(new QuickResetTextBuilder(this));
    }
}

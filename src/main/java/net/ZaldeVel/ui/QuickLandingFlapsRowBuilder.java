/*
 * Builds the full-width horizontal landing flaps row: the checkbox, a fixed spacer, then the
 * localized label, left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickLandingFlapsRowBuilder extends PanelBuilder
{
    /**
     * This field is package-visible so the label builder can climb through it.
     */
    QuickButtonsPanelBuilder parent;

    QuickLandingFlapsRowBuilder(QuickButtonsPanelBuilder parent)
    {
        super();
        // This must be set before the children below are built, because the label reads it while
        // constructing.
        this.parent = parent;
        width("100%");
        height(30 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale  + "px");
        paddingRight(10 * MainApp.resolutionScale  + "px");
        control(new QuickLandingFlapsCheckboxBuilder(this, "checkBoxQuickLandingFlaps"));
        panel(new QuickLandingFlapsSpacerBuilder(this));
        text(new QuickLandingFlapsTextBuilder(this));
    }
}

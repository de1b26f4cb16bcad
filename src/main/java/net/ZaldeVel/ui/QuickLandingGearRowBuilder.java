/*
 * Builds the full-width horizontal landing gear row: the checkbox, a fixed spacer, then the
 * localized label, left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickLandingGearRowBuilder extends PanelBuilder
{
    /**
     * This field is package-visible so the label builder can climb through it.
     */
    QuickButtonsPanelBuilder parent;

    QuickLandingGearRowBuilder(QuickButtonsPanelBuilder parent)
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
        control(new QuickLandingGearCheckboxBuilder(this, "checkBoxQuickLandingGear"));
        panel(new QuickLandingGearSpacerBuilder(this));
        text(new QuickLandingGearTextBuilder(this));
    }
}

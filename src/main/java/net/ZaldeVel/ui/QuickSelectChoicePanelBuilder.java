/*
 * Builds the right part of the top panel, padded 10 scaled pixels on each side. It holds the
 * wrapped prompt text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickSelectChoicePanelBuilder extends PanelBuilder
{
    QuickTopPanelBuilder parent;

    QuickSelectChoicePanelBuilder(QuickTopPanelBuilder parent)
    {
        super();
        // This is set first because the text builder reads it while constructing.
        this.parent = parent;
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        // The star width takes whatever the fixed 200-pixel buttons column leaves in the row.
        width("*");
        height("100%");
        text(new QuickSelectChoiceTextBuilder(this, "text")); // text label
    }
}

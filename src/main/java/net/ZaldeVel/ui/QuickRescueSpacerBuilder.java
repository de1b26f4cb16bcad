/*
 * Builds the fixed-width gap between the rescue checkbox and its label. It sets no height or
 * layout.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickRescueSpacerBuilder extends PanelBuilder
{
    private QuickRescueRowBuilder parent;

    QuickRescueSpacerBuilder(QuickRescueRowBuilder parent)
    {
        super();
        this.parent = parent;
        width(10 * MainApp.resolutionScale + "px");
    }
}

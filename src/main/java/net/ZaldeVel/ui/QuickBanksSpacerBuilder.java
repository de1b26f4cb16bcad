/*
 * Builds the fixed-width gap between the banks checkbox and its label. It sets no height or layout
 * of its own.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickBanksSpacerBuilder extends PanelBuilder
{
    private QuickBanksRowBuilder parent;

    QuickBanksSpacerBuilder(QuickBanksRowBuilder parent)
    {
        super();
        this.parent = parent;
        width(10 * MainApp.resolutionScale  + "px");
    }
}

/*
 * Builds an empty full-width horizontal panel, 20 scaled pixels tall, placed between the bar panel
 * and the button bar.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickSmallPanelBuilder extends PanelBuilder
{
    private QuickPanelBuilder parent;

    QuickSmallPanelBuilder(QuickPanelBuilder parent)
    {
        super();
        this.parent = parent;
        width("100%");
        height(20 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
    }
}

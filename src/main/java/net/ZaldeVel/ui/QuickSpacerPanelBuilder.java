/*
 * Builds an empty full-width horizontal gap, 10 scaled pixels tall, under the id its caller gives;
 * the main panel passes an empty string.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickSpacerPanelBuilder extends PanelBuilder
{
    private QuickPanelBuilder parent;

    QuickSpacerPanelBuilder(QuickPanelBuilder parent, String id)
    {
        super(id);
        this.parent = parent;
        width("100%");
        height(10 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
    }
}

/*
 * Builds a full-width, horizontally laid out panel, 100 scaled pixels tall, under the id its
 * caller gives. It adds no children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickBarPanelBuilder extends PanelBuilder
{
    private QuickPanelBuilder parent;

    QuickBarPanelBuilder(QuickPanelBuilder parent, String id)
    {
        super(id);
        this.parent = parent;
        width("100%");
        height(100 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
    }
}

/*
 * Builds the top panel, 200 scaled pixels tall, laid out horizontally: the option column first,
 * then the prompt panel filling the rest.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickTopPanelBuilder extends PanelBuilder
{
    QuickPanelBuilder parent;

    QuickTopPanelBuilder(QuickPanelBuilder parent)
    {
        super();
        // This must be set before the two children are built, because their label lookups climb
        // through it.
        this.parent = parent;
        width("100%");
        height(200 * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        this.panel(new QuickButtonsPanelBuilder(this, "buttons")); // buttons panel
        this.panel(new QuickSelectChoicePanelBuilder(this));
    }
}

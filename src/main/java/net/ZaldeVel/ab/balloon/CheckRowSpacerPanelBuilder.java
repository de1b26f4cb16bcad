/*
 * Supplies an empty vertical gap for DotPanelBuilder's layout that is 16 units high, scaled by the
 * resolution factor.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckRowSpacerPanelBuilder extends PanelBuilder
{
    private DotPanelBuilder owner;

    CheckRowSpacerPanelBuilder(final DotPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutCenter();

        // At a scale of 2 the gap is 32 pixels tall.
        this.height(16 * MainApp.resolutionScale + "px");
    }
}

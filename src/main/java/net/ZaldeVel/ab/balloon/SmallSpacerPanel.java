/*
 * Builds an empty centered panel 6 pixels high, scaled by MainApp.resolutionScale, as a small
 * vertical gap in the cage content panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SmallSpacerPanel extends PanelBuilder
{
    private CageContentPanel parent;

    SmallSpacerPanel(CageContentPanel panel)
    {
        super();
        this.parent = panel;

        this.childLayoutCenter();
        this.height(6f * MainApp.resolutionScale + "px");
    }
}

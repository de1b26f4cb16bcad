/*
 * Builds an empty, centred spacer panel for a HudPanel, six units tall multiplied by the
 * resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BarSpacerPanel extends PanelBuilder
{
    private HudPanel owner;

    BarSpacerPanel(HudPanel hudPanel)
    {
        super();
        this.owner = hudPanel;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }
}

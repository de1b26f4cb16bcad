/*
 * Builds the transparency row of the cage content panel, 22 scaled pixels high, with the 70%
 * slider panel placed left of the 30% value panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderRowPanel extends PanelBuilder
{
    private CageContentPanel parent;

    SliderRowPanel(CageContentPanel panel)
    {
    	super();
        this.parent = panel;

        this.childLayoutHorizontal();
        this.height(22f * MainApp.resolutionScale + "px");

        this.panel(new SliderPanel(this));
        this.panel(new SliderValuePanel(this));
    }
}

/*
 * Builds a "helixbar"-styled heading bar in the cage content panel, holding the ring transparency
 * text from HelixBarTextPanel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel4 extends PanelBuilder
{
    CageContentPanel parent;

    HelixBarPanel4(CageContentPanel panel)
    {
    	super();
        this.parent = panel;

        this.style("helixbar");
        
        this.text(new HelixBarTextPanel(this));
    }
}

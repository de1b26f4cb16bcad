/*
 * Builds the "helixbar"-styled heading bar at the top of the cargo panel, holding the rope details
 * title.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeDetailsBar extends PanelBuilder
{
    CargoPanelBuilder parent;

    RopeDetailsBar(CargoPanelBuilder parent)
    {
        super();
        this.parent = parent;

        this.style("helixbar");
        this.text(new RopeDetailsText4(this));
    }
}

/*
 * Builds the "helixbar"-styled heading bar that opens the object section of the cargo panel,
 * holding RopeObjectDetailsText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeObjectDetailsBar extends PanelBuilder
{
    CargoPanelBuilder parent;

    RopeObjectDetailsBar(CargoPanelBuilder parent)
    {
        super();
        this.parent = parent;

        this.style("helixbar");
        this.text(new RopeObjectDetailsText(this));
    }
}

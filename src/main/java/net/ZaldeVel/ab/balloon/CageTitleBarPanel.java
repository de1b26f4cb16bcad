/*
 * Builds the window's title bar in the "helixbar" style and uses the cage details caption as its
 * text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CageTitleBarPanel extends PanelBuilder
{
    CageContentPanel owner;

    CageTitleBarPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        style("helixbar");
        text(new CageDetailsText(this));
    }
}

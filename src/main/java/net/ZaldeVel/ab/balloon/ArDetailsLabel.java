/*
 * Builds a text element in the "helixtext" style whose caption is the "arDetails" string, read
 * through the owner chain's settings when it is constructed.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class ArDetailsLabel extends TextBuilder
{
    private DetailsHelixBar owner;

    ArDetailsLabel(DetailsHelixBar pOwner)
    {
        owner = pOwner;
        style("helixtext");
        text(owner.owner.owner.parent.settings.getText("arDetails"));
    }
}

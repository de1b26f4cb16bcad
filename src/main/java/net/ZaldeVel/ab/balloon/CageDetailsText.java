/*
 * Builds the title bar caption in the "helixtext" style. Four owner hops (title bar, content
 * panel, window builder, popup) reach the popup's strings.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class CageDetailsText extends TextBuilder
{
    private CageTitleBarPanel owner;

    CageDetailsText(CageTitleBarPanel pOwner)
    {
        owner = pOwner;
        style("helixtext");
        text(owner.owner.owner.owner.strings.getText("cageDetails"));
    }
}

/*
 * Builds the "helixtext" heading with the localized "ropeObjectDetails" text, taken from
 * CargoPopup.texts four parent links above.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class RopeObjectDetailsText extends TextBuilder
{
    private RopeObjectDetailsBar parent;

    RopeObjectDetailsText(RopeObjectDetailsBar panel)
    {
    	super();
        this.parent = panel;

        this.style("helixtext");
        this.text(parent.parent.parent.parent.texts.getText("ropeObjectDetails"));
    }
}

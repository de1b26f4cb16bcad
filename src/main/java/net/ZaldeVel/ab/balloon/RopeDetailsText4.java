/*
 * Builds the "helixtext" title with the "ropeDetails" text, reached through the bar, panel builder
 * and window builder up to CargoPopup.texts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class RopeDetailsText4 extends TextBuilder
{
    private RopeDetailsBar parent;

    RopeDetailsText4(RopeDetailsBar panel)
    {
    	super();
        this.parent = panel;

        this.style("helixtext");
        this.text(parent.parent.parent.parent.texts.getText("ropeDetails"));
    }
}

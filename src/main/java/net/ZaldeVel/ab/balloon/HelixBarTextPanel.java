/*
 * Builds "helixtext"-styled heading text showing the localized "ringTransparency" string, read
 * through HelixBarPanel4's parent chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextPanel extends TextBuilder
{
    private HelixBarPanel4 parent;

    HelixBarTextPanel(HelixBarPanel4 panel)
    {
        super();
        this.parent = panel;

        this.style("helixtext");
        this.text(parent.parent.owner.owner.strings.getText("ringTransparency"));
    }
}

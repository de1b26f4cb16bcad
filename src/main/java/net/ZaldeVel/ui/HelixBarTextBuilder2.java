/*
 * Builds header text styled "helixtext" showing the localized "vrConfig" string, reached by
 * following parent links from the header panel up to the tab's owners.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder2 extends TextBuilder{
    private HelixBarPanelBuilder parent;


    HelixBarTextBuilder2(HelixBarPanelBuilder helixBarPanelBuilder) {
        super();
        this.parent = helixBarPanelBuilder;

        {
            this.style("helixtext");
            // The lookup walks four parent links and three owner links, so this builder only works
            // when it is nested exactly inside that settings list and tab chain.
            this.text(helixBarPanelBuilder.parent.parent.parent.parent.owner.owner.owner.strings.get("vrConfig"));
        }
    }
}

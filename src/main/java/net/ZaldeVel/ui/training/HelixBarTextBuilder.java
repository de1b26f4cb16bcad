/*
 * Header text styled "helixtext" showing the "promenadeDetails" entry, fetched by following owner
 * links from the bar panel up to the window builder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder
        extends TextBuilder
{

    private HelixBarPanelBuilder owner;

    HelixBarTextBuilder(HelixBarPanelBuilder parentPanel)
    {

        owner = parentPanel;

        style("helixtext");
        text(parentPanel.owner.owner.owner.parent.windowBuilder.promenade.texts.get("promenadeDetails"));

    }

}

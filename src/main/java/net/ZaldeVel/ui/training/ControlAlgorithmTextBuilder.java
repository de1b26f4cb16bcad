/*
 * Text styled "helixtext" showing the "controlAlgorithm" entry, found by going from the parent
 * panel to the root panel's window builder text table.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmTextBuilder
        extends TextBuilder
{

    private ControlAlgorithmPanelBuilder owner;

    ControlAlgorithmTextBuilder(ControlAlgorithmPanelBuilder parentPanel)
    {

        owner = parentPanel;

        style("helixtext");
        text(parentPanel.owner.windowBuilder.promenade.texts.get("controlAlgorithm"));

    }

}

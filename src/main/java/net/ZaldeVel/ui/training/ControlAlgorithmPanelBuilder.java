/*
 * Header bar for the root panel, styled "helixbar"; its package-visible owner field lets the inner
 * text builder reach the root panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlAlgorithmPanelBuilder
        extends PanelBuilder
{

    PromenadeRootPanel owner;

    ControlAlgorithmPanelBuilder(PromenadeRootPanel parentPanel)
    {
        owner = parentPanel;

        style("helixbar");

        text(new ControlAlgorithmTextBuilder(this));

    }

}

/*
 * Section header bar in the settings column, styled "helixbar"; its package-visible owner lets
 * HelixBarTextBuilder climb to the window builder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder
        extends PanelBuilder
{

    SettingsColumnPanel owner;

    HelixBarPanelBuilder(SettingsColumnPanel parentPanel)
    {
        owner = parentPanel;

        style("helixbar");

        text(new HelixBarTextBuilder(this));

    }

}

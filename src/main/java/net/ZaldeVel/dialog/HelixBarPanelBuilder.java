/*
 * Creates the styled heading bar at the top of the left column, holding the localized leftStick
 * caption built by LeftStickTextBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder extends PanelBuilder
{


    HelixBarPanelBuilder(LeftColumnPanelBuilder2 columnPanelBuilder)
    {
        super();
        parent = columnPanelBuilder;
        super.style("helixbar");
        super.text(new LeftStickTextBuilder(this));
    }

    LeftColumnPanelBuilder2 parent;
}

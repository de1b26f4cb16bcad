/*
 * Adds an empty spacer, 6 px tall at scale 1 and scaled by the resolution factor, between the Y
 * and Z rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class YRowSpacerBuilder extends PanelBuilder
{
    private PositionContentBuilder parent;

    YRowSpacerBuilder(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6.0f * MainApp.resolutionScale + "px");
    }
}

/*
 * Adds an empty spacer, 16 px tall at scale 1 and scaled by the resolution factor, between the Z
 * row and the OK/Cancel row of the position dialog.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerBuilder2 extends PanelBuilder
{
    private PositionContentBuilder parent;

    BottomSpacerBuilder2(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(16.0f * MainApp.resolutionScale + "px");
    }
}

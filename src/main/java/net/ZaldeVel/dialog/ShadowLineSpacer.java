/*
 * An empty panel 6 pixels high, times the resolution scale, used as vertical spacing in the left
 * column builder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowLineSpacer extends PanelBuilder {

    private LeftColumnPanelBuilder parent;

    ShadowLineSpacer(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        height(6.0F*MainApp.resolutionScale+"px");
    }
}

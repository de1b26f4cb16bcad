/*
 * Builds a full-width, non-focusable vertical panel, indented 10 pixels at scale 1, that holds the
 * "sure2" line.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SureTextPanelBuilder2 extends PanelBuilder {
    UpdateContentPanelBuilder parent;
    
    SureTextPanelBuilder2(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutVertical();
        focusable(false);
        width("100%");
        paddingLeft(10 * MainApp.resolutionScale + "px");
        text(new Sure2TextBuilder(this));
    }
}

/*
 * Configures a right-aligned finish button whose size and side margins scale with the resolution
 * scale: 120 by 22 pixels, with 5-pixel margins, at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class OkButtonBuilder2 extends ButtonBuilder {
    private ButtonRowPanel parent;

    OkButtonBuilder2(ButtonRowPanel parent, String id, String label) {
        super(id, label);
        this.parent = parent;
        this.alignRight();
        // At scale 2 this gives "240.0px", since a float joined to "px" keeps its decimal part.
        this.width(120.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.height(22.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.marginLeft(5.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.marginRight(5.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}

/*
 * Sets the heading to the bundle text for the key "rightStick", reached by walking the parent
 * builders up to the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder extends TextBuilder {
    private HelixBarPanel3 parent;

    HelixBarTextBuilder(HelixBarPanel3 parent) {
        this.parent = parent;
        this.style("helixtext");
        this.text(parent.parent.parent.panel.window.popup.bundle.getText("rightStick"));
    }
}

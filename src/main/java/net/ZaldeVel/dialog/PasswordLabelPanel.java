/*
 * Wraps the password label in a horizontal column 200 × resolutionScale px wide, with 10 scaled px
 * of padding on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PasswordLabelPanel extends PanelBuilder {
    PasswordRow owner;

    PasswordLabelPanel(PasswordRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutHorizontal();
        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        // owner must already be set here, because the label reads owner.owner while it is
        // constructed.
        text(new PasswordLabel(this));
    }
}

/*
 * Holds the password text field, built under the id "password", in a vertical column 200 ×
 * resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PasswordFieldPanel extends PanelBuilder {
    private PasswordRow owner;

    PasswordFieldPanel(PasswordRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();
        control(new PasswordField(this, "password"));
    }
}

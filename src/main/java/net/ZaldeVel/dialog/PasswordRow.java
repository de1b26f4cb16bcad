/*
 * Horizontal row 22 × resolutionScale px high with the password label column first and the field
 * column second, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PasswordRow extends PanelBuilder {
    ServerPanelBuilder owner;

    PasswordRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new PasswordLabelPanel(this));
        panel(new PasswordFieldPanel(this));
    }
}

/*
 * Builds the black, left-aligned password label, 22 × resolutionScale px high, in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PasswordLabel extends TextBuilder {
    private PasswordLabelPanel owner;

    PasswordLabel(PasswordLabelPanel owner) {
        this.owner = owner;
        height(22f * resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Looks up the text under "password" through the translator reached by the owner chain,
        // which must be complete at construction time.
        text(owner.owner.owner.window.owner.translator.getText("password"));
    }
}

/*
 * Builds the black, left-aligned allow-change label, 22 × resolutionScale px high, in the shared
 * font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class AllowChangeLabel extends TextBuilder {
    private AllowChangeLabelPanel owner;

    AllowChangeLabel(AllowChangeLabelPanel owner) {
        this.owner = owner;
        height(22f * resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text is looked up under "allowChangeOfScene" by walking owner links up to the
        // window's translator during construction.
        text(owner.owner.owner.window.owner.translator.getText("allowChangeOfScene"));
    }
}

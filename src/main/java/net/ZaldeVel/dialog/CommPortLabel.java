/*
 * Builds the black, left-aligned communication-port label, 22 × resolutionScale px high, in the
 * shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CommPortLabel extends TextBuilder {
    private CommPortLabelPanel owner;

    CommPortLabel(CommPortLabelPanel owner) {
        this.owner = owner;
        height(22f * resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Gets its text from the translator under "communicationPort" by following the owner chain
        // during construction.
        text(owner.owner.owner.window.owner.translator.getText("communicationPort"));
    }
}

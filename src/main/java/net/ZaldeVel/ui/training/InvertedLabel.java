/*
 * Builds the black, left-aligned "inverted" label, 22 scaled pixels tall. It reads its text from
 * the popup strings through the owner chain.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class InvertedLabel extends TextBuilder {
	private InvertedRow owner;

    InvertedLabel(InvertedRow parent) {
        owner = parent;
        height(22f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Resolved during construction through InvertedRow, its HelixRowPanel and three parent
        // links, so all of them must be assigned before this builder is created.
        text(this.owner.owner.parent.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("inverted"));
    }
}

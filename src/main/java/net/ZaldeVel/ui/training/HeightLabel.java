/*
 * Builds the black, left-aligned "height" label, 22 scaled pixels tall. Its text comes from the
 * popup strings, reached through a long chain of owner and parent links.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeightLabel extends TextBuilder {
	private HeightLabelPanel owner;

    HeightLabel(HeightLabelPanel parent) {
        owner = parent;
        height(22f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Every link in this chain is read inside the constructor, so each ancestor must assign
        // its owner or parent field before it builds its children.
        text(this.owner.owner.owner.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("height"));
    }
}

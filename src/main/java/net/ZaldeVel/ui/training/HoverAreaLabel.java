/*
 * Builds the black, left-aligned hover-area-size label, 22 scaled pixels tall. It fetches
 * "hoverAreaSize" from the popup strings by climbing owner and parent links.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HoverAreaLabel extends TextBuilder {
	private HoverAreaLabelPanel owner;

    HoverAreaLabel(HoverAreaLabelPanel parent) {
        owner = parent;
        height(22f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain is resolved in the constructor, so HoverAreaLabelPanel, HoverAreaRow and their
        // ancestors must already hold their owner or parent references.
        text(this.owner.owner.owner.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("hoverAreaSize"));
    }
}

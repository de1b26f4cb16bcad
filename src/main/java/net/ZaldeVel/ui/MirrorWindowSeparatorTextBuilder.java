/*
 * Draws the literal " x " centered between the two size fields, in black, 22 pixels high times the
 * scale, in FontManager's font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MirrorWindowSeparatorTextBuilder extends TextBuilder {
	
	private MirrorWindowSeparatorPanelBuilder parent;
	
	MirrorWindowSeparatorTextBuilder(final MirrorWindowSeparatorPanelBuilder parent) {
		this.parent = parent;
		height(((float)22)*MainApp.resolutionScale+"px");
        font(FontManager.getInstance().getFontName());
        alignCenter();
        color(Color.BLACK);
        // The text is fixed rather than looked up by key, so it is the same in every language.
        text(" x ");
	}
}

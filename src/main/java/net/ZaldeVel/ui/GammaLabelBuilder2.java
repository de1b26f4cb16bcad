/*
 * Creates the label of the gamma row: black, left-aligned, 22 pixels high times the scale, in
 * FontManager's font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class GammaLabelBuilder2 extends TextBuilder {
	
	private GammaLabelPanelBuilder parent;
	
	GammaLabelBuilder2(final GammaLabelPanelBuilder parent) {
		this.parent = parent;
		height(((float)22)*MainApp.resolutionScale+"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text is the key gammaCorrection in the strings object, which is reached by climbing
        // the parent chain.
        text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getString("gammaCorrection"));
	}
}

/*
 * Builds the label of the FXAA row: black, left-aligned, 22 pixels high times the scale, using
 * FontManager's font name.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FxaaLabelBuilder extends TextBuilder {
	
	private FxaaLabelPanelBuilder parent;
	
	FxaaLabelBuilder(final FxaaLabelPanelBuilder parent) {
		this.parent = parent;
		height(((float)22)*MainApp.resolutionScale+"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Reaches the shared strings object through the parent chain and reads the key fxaa; any
        // null link throws here.
        text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getString("fxaa"));
	}
}

/*
 * Builds the rudder caption: black text aligned left in the application's font, 22 scaled pixels
 * high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RudderLabelTextBuilder extends TextBuilder {
	private RudderLabelPanelBuilder labelBuilder;
	
	RudderLabelTextBuilder(final RudderLabelPanelBuilder labelBuilder) {
		this.labelBuilder = labelBuilder;
		
		height(22*MainApp.resolutionScale+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Reaches the Localizer by walking the parent links from the label panel up to the popup,
		// so popup.strings must already be set when this builder is constructed.
		text(labelBuilder.rowBuilder.columnBuilder.rowBuilder.panelBuilder.windowBuilder.popup.strings.getString("rudder"));
	}
}

/*
 * Builds the right-aligned black text element, full panel width and in the shared font, that shows
 * an activation slider's value.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ActivationValueTextBuilder extends TextBuilder {

	private ActivationValuePanelBuilder parent;

	ActivationValueTextBuilder(ActivationValuePanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		height((22f*MainApp.resolutionScale) + "px");
		width("100%");

		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// Starts at 0.0%, the label for slider value 0, until the popup writes the stored value.
		text("0.0%");
	}
}

/*
 * Builds a black, left-aligned text 22 scaled pixels high in the shared font, showing the
 * localized "musicAutostart" string.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AutostartTextBuilder extends TextBuilder {
	@SuppressWarnings("unused")
	private AutostartLabelPanelBuilder parent;

	AutostartTextBuilder(AutostartLabelPanelBuilder autostartLabelPanelBuilder) {
		super();

		this.parent = autostartLabelPanelBuilder;

		this.height(MainApp.resolutionScale * 22 + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// The text bundle is reached through the label panel, its row, the music panel, the window
		// and the popup, so each link must already be set when this constructor runs.
		this.text(parent.parent.parent.window.popup.textBundle.getText("musicAutostart"));
	}

}

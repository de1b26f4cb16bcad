/*
 * Builds the right-aligned black percentage label, the full width of its column and 22 px scaled
 * tall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SliderValueTextBuilder extends TextBuilder {
	private SliderValuePanelBuilder parent;

	SliderValueTextBuilder(SliderValuePanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		this.height(MainApp.resolutionScale * 22f + "px");
		this.width("100%");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignRight();
		this.color(Color.BLACK);
		// "100%" matches the slider's initial value; SlowMotionPopup overwrites it with the real
		// factor right after building.
		this.text("100%");
	}
}

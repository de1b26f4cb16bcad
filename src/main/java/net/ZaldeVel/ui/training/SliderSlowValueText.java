/*
 * Right-aligned black text with the id sliderSlowValue, 22 scaled px tall and spanning its whole
 * panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SliderSlowValueText extends TextBuilder {

	private SliderSlowValuePanel parent;
	
	SliderSlowValueText(SliderSlowValuePanel parent, String id) {
		super(id);
		this.parent = parent;
		
		height(22*MainApp.resolutionScale+"px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// The starting text "100%" matches the slider's initial value of 100.
		text("100%");

	}
	
}

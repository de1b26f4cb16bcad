/*
 * Right-aligned black percentage label in the application font. It starts as 0% and is overwritten
 * with the launcher's value as soon as the popup opens.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RotorSliderValueText extends TextBuilder
{
	private RotorSliderValuePanel parent;
	
	RotorSliderValueText(RotorSliderValuePanel parent, String name)
	{
		super(name);
		this.parent = parent;
		height("" + (22 * MainApp.resolutionScale) + "px");
		width("100%");
		color(Color.BLACK);
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		text("0%");
	}
}

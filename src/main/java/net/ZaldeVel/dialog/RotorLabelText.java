/*
 * Black, left-aligned caption text in the application font. Its localized string is reached by
 * walking up through the label panel, label row, content panel and window builder to the popup's
 * translator.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RotorLabelText extends TextBuilder
{
	private RotorLabelPanel parent;
	
	RotorLabelText(RotorLabelPanel parent)
	{
		this.parent = parent;
		height("" + (22 * MainApp.resolutionScale) + "px");
		color(Color.BLACK);
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		text(this.parent.parent.parent.windowBuilder.owner.translator.getText("rotorTransparency"));
	}
}

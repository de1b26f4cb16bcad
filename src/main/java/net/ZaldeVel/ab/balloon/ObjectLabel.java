/*
 * Builds black, left-aligned text in the shared font for the object row. It fetches the localized
 * ropeObject string through its column, row, content panel, window, popup and localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ObjectLabel extends TextBuilder
{

	private ObjectLabelColumn owner;

	ObjectLabel(ObjectLabelColumn owner)
	{
		super();
		this.owner = owner;

		height(22f * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(owner.owner.owner.window.popup.localizer.getText("ropeObject"));

	}

}

/*
 * Heading text styled helixtext in the application font; its string comes from the popup's
 * translator, reached through the header panel, content panel and window builder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.nifty.FontManager;

final class ServerHeaderText extends TextBuilder
{
	private ServerHeaderPanel parent; 
	
	ServerHeaderText(ServerHeaderPanel parent)
	{
		this.parent = parent;
		font(FontManager.getInstance().getFontName());
		style("helixtext");
		font(FontManager.getInstance().getFontName());
		text(this.parent.parent.window.owner.translator.getText("sessionDetails"));
	}
}

/*
 * Black, left-aligned label in the font from FontManager. Its text is looked up with key
 * "crashSeconds" in the strings object reached through the parent and owner references.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CrashSecondsLabel extends TextBuilder {

	private CrashSecondsLabelCell parent;
	
	CrashSecondsLabel(CrashSecondsLabelCell parent) 
	{
		this.parent = parent;

		height(22 * MainApp.resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.parent.owner.owner.owner.owner.owner.owner.strings.getText("crashSeconds"));
	}

}

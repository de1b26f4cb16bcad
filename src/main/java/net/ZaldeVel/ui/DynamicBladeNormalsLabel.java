/*
 * Black, left-aligned label in the FontManager font, 22 scaled pixels high. Its text is looked up
 * with key "dynamicBladeNormals" in the strings object reached through the parent and owner
 * references.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DynamicBladeNormalsLabel extends TextBuilder {

	private DynamicBladeNormalsLabelCell parent;
	
	DynamicBladeNormalsLabel(DynamicBladeNormalsLabelCell parent) 
	{
		this.parent = parent;

		height(22 * MainApp.resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.parent.owner.owner.owner.owner.owner.owner.strings.getText("dynamicBladeNormals"));
	}

}

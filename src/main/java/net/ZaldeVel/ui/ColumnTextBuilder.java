package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * This builds a right-aligned label cell that takes 18% of the row width in black text.
 */
final class ColumnTextBuilder extends TextBuilder  {

	private LabelRowPanelBuilder owner;
	
	ColumnTextBuilder(LabelRowPanelBuilder owner, int id){ 
		this.owner = owner;
		
        width("18%");
        alignRight();
        textHAlignRight();
        height((20 * MainApp.resolutionScale) + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        
        // id indexes the owner's values, so it must be within that array's bounds.
        text( owner.parent.window.owner.values[id]);
	}
}

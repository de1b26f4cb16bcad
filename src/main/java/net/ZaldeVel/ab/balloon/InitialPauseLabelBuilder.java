/*
 * Builds the left-aligned black label of the pause row, 22 pixels high scaled, in FontManager's
 * font. Its "musicInitialPause" text is reached through cell, row, panel, window and popup to the
 * localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class InitialPauseLabelBuilder extends TextBuilder{
	
	private InitialPauseLabelCellBuilder cell;
	
	InitialPauseLabelBuilder
	( 
	  final InitialPauseLabelCellBuilder cell
	)
	{
		super();
		this.cell   = cell;
		this.height(22 * MainApp.resolutionScale + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		this.text(cell.row.parent.window.popup.textBundle.getText( "musicInitialPause" ));
	}
}

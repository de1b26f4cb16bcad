/*
 * Builds the left-aligned black label of the play-endless row, 22 pixels high scaled, in
 * FontManager's font. Its "musicPlayEndless" text is reached through cell, row, panel, window and
 * popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PlayEndlessLabelBuilder extends TextBuilder{
	
	private PlayEndlessLabelCellBuilder cell;
	
	PlayEndlessLabelBuilder
	( 
	  final PlayEndlessLabelCellBuilder cell
	)
	{
		super();
		this.cell   = cell;
		this.height(22 * MainApp.resolutionScale + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		this.text(cell.row.parent.window.popup.textBundle.getText( "musicPlayEndless" ));
	}
}

/*
 * Builds the 60% label cell of the pause row with 10-pixel side padding scaled by resolution; the
 * label reads its row field to reach its text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class InitialPauseLabelCellBuilder extends PanelBuilder
{
	InitialPauseRowBuilder row;
	
	InitialPauseLabelCellBuilder
	( 
	  final InitialPauseRowBuilder row
	)
	{
		super();
		this.row = row;
		this.width("60%");
		this.childLayoutHorizontal();
		this.paddingLeft(10 * MainApp.resolutionScale + "px");
		this.paddingRight(10 * MainApp.resolutionScale + "px");
		this.text(new InitialPauseLabelBuilder(this));
	}
}

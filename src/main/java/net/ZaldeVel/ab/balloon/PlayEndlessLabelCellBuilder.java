/*
 * Builds the left 50% label cell of the play-endless row with 10-pixel side padding scaled; the
 * label reads its row field to reach its text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PlayEndlessLabelCellBuilder extends PanelBuilder
{
	PlayEndlessRowBuilder row;
	
	PlayEndlessLabelCellBuilder
	( 
	  final PlayEndlessRowBuilder row
	)
	{
		super();
		this.row = row;
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10 * MainApp.resolutionScale + "px");
		this.paddingRight(10 * MainApp.resolutionScale + "px");
		this.text(new PlayEndlessLabelBuilder(this));
	}
}

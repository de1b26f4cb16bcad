package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud.Hud2;

/**
 * Left half of the play endless row, with 10 scaled pixels of padding on each side.
 */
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
		this.paddingLeft(10 * Hud2.resolutionScale + "px");
		this.paddingRight(10 * Hud2.resolutionScale + "px");
		this.text(new PlayEndlessLabelBuilder(this));
	}
}

package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud.Hud2;

/**
 * Left half of the row, padded by 10 scaled pixels on each side.
 */
final class ButtonRowLabelCellBuilder extends PanelBuilder
{
	ButtonRowBuilder3 row;
	
	ButtonRowLabelCellBuilder
	( 
	  final ButtonRowBuilder3 row
	)
	{
		super();
		this.row = row;
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10 * Hud2.resolutionScale + "px");
		this.paddingRight(10 * Hud2.resolutionScale + "px");
		this.text(new InvertedLabelBuilder(this));
	}
}

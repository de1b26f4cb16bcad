/*
 * Builds the left half of the button row: a horizontal cell with 10-pixel side padding, scaled by
 * resolution, containing an InvertedLabelBuilder text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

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
		this.paddingLeft(10 * MainApp.resolutionScale + "px");
		this.paddingRight(10 * MainApp.resolutionScale + "px");
		this.text(new InvertedLabelBuilder(this));
	}
}

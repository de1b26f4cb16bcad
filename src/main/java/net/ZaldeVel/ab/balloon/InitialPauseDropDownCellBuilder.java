/*
 * Builds the 40% cell that holds the drop-down with id dropDownInitialPause, the id
 * MusicPopup.init and the OK handler look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InitialPauseDropDownCellBuilder extends PanelBuilder{
	
	private InitialPauseRowBuilder row;
	
	InitialPauseDropDownCellBuilder
	( 
	  final InitialPauseRowBuilder row
	)
	{
		super();
		this.row   = row;
		this.width("40%");
		this.childLayoutVertical();
		this.control(new InitialPauseDropDownBuilder(this, "dropDownInitialPause"));
	}
}

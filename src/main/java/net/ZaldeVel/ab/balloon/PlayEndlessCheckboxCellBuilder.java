/*
 * Builds the right-hand 50% cell holding the checkbox with id checkBoxPlayEndless, the id
 * MusicPopup.init and the OK handler look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PlayEndlessCheckboxCellBuilder extends PanelBuilder{
	
	private PlayEndlessRowBuilder row;
	
	PlayEndlessCheckboxCellBuilder
	( 
	  final PlayEndlessRowBuilder row
	)
	{
		super();
		this.row   = row;
		this.childLayoutVertical();
		this.width("50%");
		this.control(new PlayEndlessCheckboxBuilder(this, "checkBoxPlayEndless"));
	}
}

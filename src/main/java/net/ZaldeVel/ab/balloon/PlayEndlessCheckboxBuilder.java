/*
 * Builds the play-endless checkbox, right-aligned and not focusable, 20 by 20 pixels scaled by
 * MainApp.resolutionScale; its id is passed in by the cell.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PlayEndlessCheckboxBuilder extends CheckboxBuilder
{
	private PlayEndlessCheckboxCellBuilder cell;
	
	PlayEndlessCheckboxBuilder
	( 
	  final PlayEndlessCheckboxCellBuilder cell,
	  final String checkBoxId
	) 
	{
		super(checkBoxId);
		this.cell = cell;
		this.alignRight();
		this.width(20*MainApp.resolutionScale+"px");
		this.height(20*MainApp.resolutionScale+"px");
		this.focusable(false);
	}
}

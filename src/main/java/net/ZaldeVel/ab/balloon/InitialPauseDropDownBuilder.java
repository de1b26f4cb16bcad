/*
 * Builds the pause drop-down: right-aligned, not focusable, 22 pixels high scaled, and showing
 * seven items at once, which matches the seven pause choices MusicPopup.init adds.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class InitialPauseDropDownBuilder extends DropDownBuilder
{
	private InitialPauseDropDownCellBuilder cell;
	
	InitialPauseDropDownBuilder(
		final InitialPauseDropDownCellBuilder cell,
		final String dropDownId
	) 
	{
		super(dropDownId);
		this.cell = cell;
		this.alignRight();
		this.set("displayItems", "7");
		this.focusable(false);
		this.height(22*MainApp.resolutionScale+"px");
	}
}

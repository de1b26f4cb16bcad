/*
 * Builds the crash-seconds drop-down. It is right-aligned, not focusable, and shows four items at
 * once; its height is 22 pixels times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CrashSecondsDropDown extends DropDownBuilder {
	
	private CrashSecondsDropDownCell parent;
	
	CrashSecondsDropDown(CrashSecondsDropDownCell parent, String id) 
	{
		super(id);
		this.parent = parent;

		alignRight();
        set("displayItems", "4");
        focusable(false); 
        height(22 * MainApp.resolutionScale +"px");
	}

}

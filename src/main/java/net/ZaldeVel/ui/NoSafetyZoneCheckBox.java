/*
 * Builds the right-aligned no-safety-zone checkbox, with the id chosen by the caller. It is a
 * square whose side is 20 pixels times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NoSafetyZoneCheckBox extends CheckboxBuilder {
	
	private NoSafetyZoneCheckCell parent;
	
	NoSafetyZoneCheckBox(NoSafetyZoneCheckCell parent, String checkBoxId) 
	{
		super(checkBoxId);
		this.parent = parent;

		alignRight();
	        	        
	    height(20 * MainApp.resolutionScale +"px");
	    width(20 * MainApp.resolutionScale +"px");
	}

}

/*
 * Builds the right-aligned use-reset-as-crash checkbox, with the id chosen by the caller. It is a
 * square whose side is 20 pixels times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class UseResetAsCrashCheckBox extends CheckboxBuilder {
	
	private UseResetAsCrashCheckCell parent;
	
	UseResetAsCrashCheckBox(UseResetAsCrashCheckCell parent, String checkBoxId) 
	{
		super(checkBoxId);
		this.parent = parent;

		alignRight();
	        	        
	    height(20 * MainApp.resolutionScale +"px");
	    width(20 * MainApp.resolutionScale +"px");
	}

}

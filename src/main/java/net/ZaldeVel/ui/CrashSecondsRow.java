/*
 * Horizontal row 22 scaled pixels high. It pairs a 60% label cell with a 40% drop-down cell, so
 * together they fill the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CrashSecondsRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	CrashSecondsRow(PerformanceLeftColumn parent) 
	{
	        this.parent = parent;
	        
	    childLayoutHorizontal();

		// The multiplication runs before the string concatenation, so the scaled number gets the
		// "px" suffix.
		height(22 * MainApp.resolutionScale + "px");
	        
	        panel(new CrashSecondsLabelCell(this));
	        
	        panel(new CrashSecondsDropDownCell(this));
	}

}

/*
 * Horizontal row 22 scaled pixels high. The label cell comes first and the checkbox cell second;
 * their 80% and 20% widths fill the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NoSafetyZoneRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	NoSafetyZoneRow(PerformanceLeftColumn parent) 
	{
	        this.parent = parent;
	        
	    childLayoutHorizontal();

		height(22 * MainApp.resolutionScale + "px");
	        
	        panel(new NoSafetyZoneLabelCell(this));
	        
	        panel(new NoSafetyZoneCheckCell(this));
	}

}

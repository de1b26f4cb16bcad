/*
 * Horizontal row 22 scaled pixels high. It holds the 80% label cell followed by an OwnSmokeColumn
 * built from this row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	SettingRow(PerformanceLeftColumn parent) 
	{
	        
			this.parent = parent;
			
	    	childLayoutHorizontal();

	    	height(22 * MainApp.resolutionScale + "px");
        
    		panel(new SettingLabelCell(this));

    		panel(new OwnSmokeColumn(this));
	}

}

/*
 * Horizontal row 22 scaled pixels high. It places the 80% label cell before the 20% checkbox cell,
 * so together they fill the row width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ElasticBladesPitchRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	ElasticBladesPitchRow(PerformanceLeftColumn parent) 
	{
	        this.parent = parent;
	        
	    childLayoutHorizontal();

		height(22 * MainApp.resolutionScale + "px");
	        
	        panel(new ElasticBladesPitchLabelCell(this));
	        
	        panel(new ElasticBladesPitchCheckCell(this));
	}

}

/*
 * Horizontal row 22 scaled pixels high. It places the 80% label cell before the 20% checkbox cell,
 * so the checkbox ends up at the right edge.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OnlineCollisionRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	OnlineCollisionRow(PerformanceLeftColumn parent) 
	{
	        this.parent = parent;
	        
	    childLayoutHorizontal();

		height(22 * MainApp.resolutionScale + "px");
	        
	        panel(new OnlineCollisionLabelCell(this));
	        
	        panel(new OnlineCollisionCheckCell(this));
	}

}

/*
 * Horizontal row 22 scaled pixels high. The label cell comes first and the checkbox cell second,
 * so the checkbox ends up at the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DynamicBladeNormalsRow extends PanelBuilder {

	PerformanceLeftColumn parent;
	
	DynamicBladeNormalsRow(PerformanceLeftColumn parent) 
	{
		this.parent = parent;

		childLayoutHorizontal();

		height(22 * MainApp.resolutionScale + "px");
	        
      panel(new DynamicBladeNormalsLabelCell(this));
      panel(new DynamicBladeNormalsCheckCell(this));
	}

}

/*
 * Left cell of the row, 80% wide, with 10 scaled pixels of padding per side, holding the label.
 * With the 20% checkbox cell it fills the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DynamicBladeNormalsLabelCell extends PanelBuilder {

	DynamicBladeNormalsRow parent;
	
	DynamicBladeNormalsLabelCell(DynamicBladeNormalsRow parent) 
	{
		this.parent = parent;

        width("80%");

        childLayoutHorizontal();
	        	        
        paddingLeft(10 * MainApp.resolutionScale +"px");
        paddingRight(10 * MainApp.resolutionScale +"px");
        
        text(new DynamicBladeNormalsLabel(this));
        
	}

}

/*
 * Left cell of the no-safety-zone row, 80% wide and holding the label. Padding is 10 pixels per
 * side times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NoSafetyZoneLabelCell extends PanelBuilder {

	NoSafetyZoneRow parent;
	
	NoSafetyZoneLabelCell(NoSafetyZoneRow parent) 
	{
		this.parent = parent;

        	        width("80%");

            childLayoutHorizontal();
	        	        
        	paddingLeft(10 * MainApp.resolutionScale +"px");
        	paddingRight(10 * MainApp.resolutionScale +"px");
        	
        	text(new NoSafetyZoneLabel(this));
	}

}

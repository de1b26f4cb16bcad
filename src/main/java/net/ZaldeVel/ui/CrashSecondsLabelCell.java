/*
 * Left cell of the crash-seconds row, 60% wide and holding the label. Padding is 10 pixels per
 * side times MainApp.resolutionScale, so a scale of 2 gives 20 pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CrashSecondsLabelCell extends PanelBuilder {

	CrashSecondsRow parent;
	
	CrashSecondsLabelCell(CrashSecondsRow parent) 
	{
		this.parent = parent;

        	        width("60%");

            childLayoutHorizontal();
	        	        
        	paddingLeft(10 * MainApp.resolutionScale +"px");
        	paddingRight(10 * MainApp.resolutionScale +"px");
        	
        	text(new CrashSecondsLabel(this));
	}

}

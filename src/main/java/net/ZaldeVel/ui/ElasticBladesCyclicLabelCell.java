/*
 * Left cell of the elastic blades cyclic row, 80% wide, holding the label. Padding is 10 pixels
 * per side times MainApp.resolutionScale, so a scale of 1.5 gives 15.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ElasticBladesCyclicLabelCell extends PanelBuilder {

	ElasticBladesCyclicRow parent;
	
	ElasticBladesCyclicLabelCell(ElasticBladesCyclicRow parent) 
	{
		this.parent = parent;

        	        width("80%");

            childLayoutHorizontal();
	        	        
        	paddingLeft(10 * MainApp.resolutionScale +"px");
        	paddingRight(10 * MainApp.resolutionScale +"px");
        	
        	text(new ElasticBladesCyclicLabel(this));
	}

}

/*
 * Spacer row builder: centered child layout, six pixels high times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RowSpacerBuilder extends PanelBuilder  {
	
	private QuickContentPanelBuilder owner;
	
	RowSpacerBuilder(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

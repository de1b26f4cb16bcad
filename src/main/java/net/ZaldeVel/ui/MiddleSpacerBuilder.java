/*
 * Spacer panel builder, centered child layout, height six pixels multiplied by resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MiddleSpacerBuilder extends PanelBuilder  {
	
	private QuickContentPanelBuilder owner;
	
	MiddleSpacerBuilder(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

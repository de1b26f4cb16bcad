/*
 * Top spacer panel builder with centered child layout, six pixels scaled by resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TopSpacerBuilder extends PanelBuilder  {
	
	private QuickContentPanelBuilder owner;

	TopSpacerBuilder(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

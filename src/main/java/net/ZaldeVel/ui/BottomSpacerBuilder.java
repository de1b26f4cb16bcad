/*
 * Nifty panel builder for a spacer, centered layout, six pixels tall scaled by resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerBuilder extends PanelBuilder  {
	
	private QuickContentPanelBuilder owner;
	
	BottomSpacerBuilder(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

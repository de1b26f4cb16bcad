/*
 * Builds a horizontal row, 22 pixels tall scaled by resolutionScale, holding one text field with
 * id "name" from NameFieldBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NameRowPanelBuilder extends PanelBuilder  {
	
	private QuickContentPanelBuilder owner;
	
	NameRowPanelBuilder(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		childLayoutHorizontal();
		height((22 * MainApp.resolutionScale) + "px");

		// generate all contained elements
		control(new NameFieldBuilder(this, "name"));

	}
}

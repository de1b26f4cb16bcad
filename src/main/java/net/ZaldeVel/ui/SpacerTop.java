/*
 * Empty spacer panel with centered child layout and no children, 6 pixels high times
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerTop extends PanelBuilder
{
	private PerformanceLeftColumn parent;
	
	SpacerTop(PerformanceLeftColumn parent)
	{
		this.parent = parent;
		
		childLayoutCenter();
		
		height(6 * MainApp.resolutionScale + "px");
	}

}

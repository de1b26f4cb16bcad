/*
 * Empty spacer panel with centered child layout, 6 pixels high times MainApp.resolutionScale; it
 * adds no children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerBeforeElasticPitch extends PanelBuilder
{
	private PerformanceLeftColumn parent;
	
	SpacerBeforeElasticPitch(PerformanceLeftColumn parent)
	{
		this.parent = parent;
		
		childLayoutCenter();
		
		height(6 * MainApp.resolutionScale + "px");
	}

}

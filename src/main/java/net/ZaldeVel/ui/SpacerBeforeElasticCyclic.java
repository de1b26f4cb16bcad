/*
 * Empty spacer panel with centered child layout. Its height is 6 pixels times
 * MainApp.resolutionScale, and it holds no children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerBeforeElasticCyclic extends PanelBuilder
{
	private PerformanceLeftColumn parent;
	
	SpacerBeforeElasticCyclic(PerformanceLeftColumn parent)
	{
		this.parent = parent;
		
		childLayoutCenter();
		
		height(6 * MainApp.resolutionScale + "px");
	}

}

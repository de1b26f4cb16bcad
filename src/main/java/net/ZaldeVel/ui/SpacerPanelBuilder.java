/*
 * Adds 16 scaled pixels of empty vertical space, so 32 pixels at a scale of 2, and centers any
 * children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// a vertical spacer
final class SpacerPanelBuilder extends PanelBuilder
{
	private QuickContentPanelBuilder parent;

	SpacerPanelBuilder(QuickContentPanelBuilder r)
	{
		parent = r;
			childLayoutCenter();
			height(16 * MainApp.resolutionScale + "px");
	}
}

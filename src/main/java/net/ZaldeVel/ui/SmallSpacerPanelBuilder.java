/*
 * Adds 6 scaled pixels of empty vertical space between parts of the content panel, so 12 pixels at
 * a scale of 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// a vertical spacer
final class SmallSpacerPanelBuilder extends PanelBuilder
{
	private QuickContentPanelBuilder parent;

	SmallSpacerPanelBuilder(QuickContentPanelBuilder r)
	{
		parent = r;
			childLayoutCenter();
			height(6 * MainApp.resolutionScale + "px");
	}
}

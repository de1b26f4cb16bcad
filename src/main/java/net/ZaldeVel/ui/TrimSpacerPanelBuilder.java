/*
 * Adds 16 scaled pixels of vertical space inside the trim panel and centers any children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrimSpacerPanelBuilder extends PanelBuilder
{
	private TrimPanelBuilder parent;

	TrimSpacerPanelBuilder(TrimPanelBuilder r)
	{
		parent = r;
			childLayoutCenter();
			height(16 * MainApp.resolutionScale + "px");
	}
}

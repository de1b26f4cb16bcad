/*
 * Empty spacer above the caption row, 6 px times the display scale high, e.g. 9 px at scale 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorTopSpacerPanel extends PanelBuilder
{
	private RotorPanelBuilder parent;
	
	RotorTopSpacerPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutCenter();
		height("" + (6 * MainApp.resolutionScale) + "px");
	}
}

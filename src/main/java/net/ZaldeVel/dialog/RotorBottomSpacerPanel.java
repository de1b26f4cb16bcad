/*
 * Empty spacer between the caption row and the slider row, 6 px times the display scale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorBottomSpacerPanel extends PanelBuilder
{
	private RotorPanelBuilder parent;
	
	RotorBottomSpacerPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutCenter();
		height("" + (6 * MainApp.resolutionScale) + "px");
	}
}

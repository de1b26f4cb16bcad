/*
 * Caption row of the rotor dialog; its height of 22 px times the display scale matches the slider
 * row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorLabelRowPanel extends PanelBuilder
{
	RotorPanelBuilder parent;

	RotorLabelRowPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutHorizontal();
		height("" + (22 * MainApp.resolutionScale) + "px");
		panel(new RotorLabelPanel(this));
	}
}

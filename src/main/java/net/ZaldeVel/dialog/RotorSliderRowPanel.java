/*
 * Horizontal row pairing the slider cell (70%) with the value label cell (30%), at the same scaled
 * height as the caption row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorSliderRowPanel extends PanelBuilder
{
	private RotorPanelBuilder parent;

	RotorSliderRowPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutHorizontal();
		height("" + (22 * MainApp.resolutionScale) + "px");
		panel(new RotorSliderCellPanel(this));
		panel(new RotorSliderValuePanel(this));
	}
}

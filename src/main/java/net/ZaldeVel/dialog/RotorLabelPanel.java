/*
 * Horizontal holder for the transparency caption text, padded on the left by 10 px times the
 * display scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorLabelPanel extends PanelBuilder
{
	RotorLabelRowPanel parent;

	RotorLabelPanel(RotorLabelRowPanel parent)
	{
		this.parent = parent;
		childLayoutHorizontal();
		paddingLeft("" + (10 * MainApp.resolutionScale) + "px");
		text(new RotorLabelText(this));
	}
}

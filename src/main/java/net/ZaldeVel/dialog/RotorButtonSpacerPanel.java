/*
 * Fixed 16 px gap above the button row; unlike the other spacers its height does not scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotorButtonSpacerPanel extends PanelBuilder
{
	private RotorPanelBuilder parent;
	
	RotorButtonSpacerPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutCenter();
		height("16px");
	}
}

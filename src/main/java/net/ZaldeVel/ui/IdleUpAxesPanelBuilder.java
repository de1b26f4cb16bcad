/*
 * Stacks the pitch/nick row vertically above the yaw/roll row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpAxesPanelBuilder extends PanelBuilder
{
	ConfigTabBuilder tab;

	IdleUpAxesPanelBuilder(ConfigTabBuilder tabRef)
	{
		// Assigned before the rows are created, because their slider builders read tab during
		// construction and would otherwise hit null.
		tab = tabRef;
			childLayoutVertical();
			panel(new IdleUpPitchNickRowBuilder(this));
			panel(new IdleUpYawRollRowBuilder(this));
	}
}

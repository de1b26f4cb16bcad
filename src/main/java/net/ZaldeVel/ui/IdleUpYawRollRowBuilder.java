/*
 * Lays out the horizontal yaw/roll row in this order: a column, the rudder slider idleUpARYaw, a
 * spacer column, the aileron slider idleUpARRoll and a closing column, with each slider a
 * PercentageSlider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpYawRollRowBuilder extends PanelBuilder
{
	IdleUpAxesPanelBuilder axesPanel;

	IdleUpYawRollRowBuilder(IdleUpAxesPanelBuilder panelRef)
	{
		// Set before the sliders are created, because their constructors read axesPanel.
		axesPanel = panelRef;
			childLayoutHorizontal();
			panel(new IdleUpYawColumnBuilder(this));
			control(new IdleUpYawSliderBuilder(this, "idleUpARYaw", "PercentageSlider"));
			panel(new IdleUpYawSpacerColumnBuilder(this));
			control(new IdleUpRollSliderBuilder(this, "idleUpARRoll", "PercentageSlider"));
			panel(new IdleUpRollColumnBuilder(this));
	}
}

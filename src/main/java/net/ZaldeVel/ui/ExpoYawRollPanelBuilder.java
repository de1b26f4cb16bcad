/*
 * Builds the second row of curve controls, yaw then roll, side by side with a small gap between
 * them.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ExpoYawRollPanelBuilder extends PanelBuilder
{
	StickMoverPanelBuilder parentPanel;

	ExpoYawRollPanelBuilder(StickMoverPanelBuilder parentPanel)
	{
		this.parentPanel = parentPanel;
		childLayoutHorizontal();
		// StickMoverPopup finds these controls by the ids "expoYaw" and "expoRoll".
		control(new ExpoYawBuilder(this, "expoYaw", "OnlyExpoStickCurve"));
		panel(new ExpoYawRollSpacerPanelBuilder(this));
		control(new ExpoRollBuilder(this, "expoRoll", "OnlyExpoStickCurve"));
	}

}

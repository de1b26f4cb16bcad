/*
 * Holds a ViewDirectionLabelBuilder text in a horizontal panel half the row wide, padded 10 pixels
 * times resolutionScale on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SettingLabelPanel extends PanelBuilder {
	/**
	 * Package-visible so the label builder can reach this row.
	 */
	SettingRow owner;

	SettingLabelPanel(SettingRow owner) {
		super();
		this.owner = owner;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		{
			text(new ViewDirectionLabelBuilder(this));
		}
	}
}

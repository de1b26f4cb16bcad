/*
 * Builds the checkbox, 20 by 20 scaled pixels. Its state decides, when settings are applied,
 * whether the position tracker is registered.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StickMoverCheckBoxBuilder extends CheckboxBuilder
{
	private CheckBoxRowPanelBuilder rowPanel;

	StickMoverCheckBoxBuilder(CheckBoxRowPanelBuilder rowPanel, final String id)
	{
		super(id);
		this.rowPanel = rowPanel;
		alignCenter();
		height(20 * MainApp.resolutionScale + "px");
		width(20 * MainApp.resolutionScale + "px");
    }

}

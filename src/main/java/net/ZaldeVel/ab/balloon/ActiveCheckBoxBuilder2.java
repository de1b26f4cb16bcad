/*
 * Configures the square, right-aligned, non-focusable check box that CheckBoxPanelBuilder adds
 * under the id "checkBoxActive".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveCheckBoxBuilder2 extends CheckboxBuilder
{
	private CheckBoxPanelBuilder owner;

	ActiveCheckBoxBuilder2(final CheckBoxPanelBuilder owner, final String id)
	{
		super(id);

		this.owner = owner;

		this.alignRight();
		// Width and height use the same scaled value, so the box stays square; a scale of 1.5
		// gives 30 pixels per side.
		this.width(20 * MainApp.resolutionScale + "px");
		this.height(20 * MainApp.resolutionScale + "px");
		this.focusable(false);
	}
}

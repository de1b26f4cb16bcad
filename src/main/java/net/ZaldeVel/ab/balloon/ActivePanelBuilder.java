/*
 * Builds a half-width panel with vertical child layout holding one checkbox with id
 * "checkBoxActive", passing this panel in as the checkbox's owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActivePanelBuilder extends PanelBuilder {
	private ButtonRowBuilder3 parent;

	ActivePanelBuilder(ButtonRowBuilder3 buttonRowPanelBuilder) {
		super();

		this.parent = buttonRowPanelBuilder;

		childLayoutVertical();

		this.width("50%");

		control(new ActiveCheckBoxBuilder(this, "checkBoxActive"));
	}
}

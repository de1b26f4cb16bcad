/*
 * Builds a half-width panel with vertical child layout holding the checkbox "checkBoxInverted",
 * the control the popups read for their inverted setting.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InvertedPanelBuilder extends PanelBuilder {
	private ParameterRowBuilder parent;

	InvertedPanelBuilder(ParameterRowBuilder parentBuilder) {
		super();

		this.parent = parentBuilder;

		this.width("50%");
		
		this.childLayoutVertical();
		
		control(new SettingsCheckBoxBuilder(this, "checkBoxInverted"));
	}
}

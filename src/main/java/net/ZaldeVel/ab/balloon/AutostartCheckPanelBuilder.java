/*
 * Builds a half-width panel with vertical child layout holding the checkbox "checkBoxAutoStart",
 * with this panel passed in as its owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutostartCheckPanelBuilder extends PanelBuilder {
	private AutostartRowPanelBuilder parent;

	AutostartCheckPanelBuilder(AutostartRowPanelBuilder autostartRowPanelBuilder) {
		super();

		this.parent = autostartRowPanelBuilder;

		this.childLayoutVertical();

		this.width("50%");

		control(new OptionsCheckBoxBuilder(this, "checkBoxAutoStart"));
	}
}

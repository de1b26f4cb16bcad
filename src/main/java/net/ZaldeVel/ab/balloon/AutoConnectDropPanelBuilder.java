/*
 * Builds a vertical panel, 40% of its row wide, holding the drop-down with id
 * dropDownAutomaticConnection.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutoConnectDropPanelBuilder extends PanelBuilder {
	
	private ViewDirectionRowPanelBuilder parent;

	AutoConnectDropPanelBuilder(ViewDirectionRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("40%");
		childLayoutVertical();

		control(new AutoConnectDropDownBuilder(this, "dropDownAutomaticConnection"));
	}
}

/*
 * Builds a vertical panel, half its row wide, holding a drop-down with id dropDownDirection built
 * by SixItemDropDownBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DirectionDropPanelBuilder extends PanelBuilder {

	private SettingRow parent;

	DirectionDropPanelBuilder(SettingRow parent) {
		super();
		this.parent = parent;
		width("50%");
		childLayoutVertical();

		control(new SixItemDropDownBuilder(this, "dropDownDirection"));
	}
}

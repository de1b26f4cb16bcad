/*
 * Builds a vertical panel, 20% of the row wide, holding the color drop-down dropDownColor0, which
 * the popup fills and reads by id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColorDropPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	ColorDropPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("20%");
		childLayoutVertical();

		control(new ColorDropDownBuilder2(this, "dropDownColor0"));
	}
}

/*
 * Configures a right-aligned, non-focusable drop-down whose open list shows five items at once.
 * The popup fills it with six color names.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ColorDropDownBuilder2 extends DropDownBuilder {

	private ColorDropPanelBuilder parent;

	ColorDropDownBuilder2(ColorDropPanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "5");
		focusable(false);
		height((22f*MainApp.resolutionScale) + "px");
	}
}

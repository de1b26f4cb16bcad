/*
 * Configures a right-aligned, non-focusable drop-down, 22 scaled pixels high, showing five items
 * at once. The popup fills it with five function entries.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FunctionDropDownBuilder extends DropDownBuilder {

	private FunctionDropPanelBuilder parent;

	FunctionDropDownBuilder(FunctionDropPanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "5");
		focusable(false);
		height((22f*MainApp.resolutionScale) + "px");
	}
}

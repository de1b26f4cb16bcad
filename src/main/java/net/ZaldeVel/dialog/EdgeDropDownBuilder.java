/*
 * Configures the edge filtering drop-down as right aligned, not focusable and 22 px scaled tall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class EdgeDropDownBuilder extends DropDownBuilder {
	private EdgeDropDownPanelBuilder parent;

	EdgeDropDownBuilder(EdgeDropDownPanelBuilder parent, String name) {
		super(name);
		this.parent = parent;
		this.alignRight();
		// Nifty's displayItems parameter limits the opened list to four visible entries at a time.
		this.set("displayItems", "4");
		this.focusable(false);
		this.height(MainApp.resolutionScale * 22f + "px");
	}
}

/*
 * Right-aligned, non-focusable dropdown for the details setting, showing three items, which fits
 * the coarse, normal and fine entries BalloonPopup adds.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsDropDownBuilder extends DropDownBuilder {

	private DetailsPanelBuilder parent;

	DetailsDropDownBuilder(DetailsPanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "3");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");
	}

}

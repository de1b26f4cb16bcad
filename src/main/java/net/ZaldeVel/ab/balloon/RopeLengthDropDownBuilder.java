/*
 * Right-aligned, non-focusable dropdown for rope length, showing six items, which fits the six
 * length entries BalloonPopup adds.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeLengthDropDownBuilder extends DropDownBuilder {

	private RopeLengthPanelBuilder parent;

	RopeLengthDropDownBuilder(RopeLengthPanelBuilder parent, String id){
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22f*MainApp.resolutionScale + "px");
	}

}

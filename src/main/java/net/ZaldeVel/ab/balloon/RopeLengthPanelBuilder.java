/*
 * Right half of the rope length row, holding the dropdown with id dropDownLength that BalloonPopup
 * fills and reads.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeLengthPanelBuilder extends PanelBuilder {

	private RopeRowBuilder parent;

	RopeLengthPanelBuilder(RopeRowBuilder parent){
		this.parent = parent;
		width("50%");
		childLayoutVertical();

		control(new RopeLengthDropDownBuilder(this, "dropDownLength"));
	}
	
}

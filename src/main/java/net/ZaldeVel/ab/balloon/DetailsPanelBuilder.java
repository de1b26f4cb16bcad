/*
 * Right half of the details row, holding the dropdown with id dropDownDetails that BalloonPopup
 * and BalloonButtonListener look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsPanelBuilder extends PanelBuilder {

	private DetailsRowBuilder parent;

	DetailsPanelBuilder(DetailsRowBuilder parent){
		this.parent = parent;
		width("50%");
		childLayoutVertical();

		control(new DetailsDropDownBuilder(this, "dropDownDetails"));
	}
	
}

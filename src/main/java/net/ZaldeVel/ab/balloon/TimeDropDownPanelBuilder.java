/*
 * Half-width panel of the time row, holding the dropdown with id dropDownTime.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TimeDropDownPanelBuilder extends PanelBuilder {

	private TimeRowBuilder parent;

	TimeDropDownPanelBuilder(TimeRowBuilder parent){
		this.parent = parent;
		width("50%");
		childLayoutVertical();

		control(new TimeDropDownBuilder(this, "dropDownTime"));
	}
	
}

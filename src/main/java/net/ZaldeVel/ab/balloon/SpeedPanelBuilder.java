/*
 * Half-width panel of a NumberRowPanelBuilder row, holding the dropdown with id dropDownSpeed.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpeedPanelBuilder extends PanelBuilder {

	private NumberRowPanelBuilder parent;
	
	SpeedPanelBuilder(NumberRowPanelBuilder parent){
		this.parent = parent;
		width("50%");
		childLayoutVertical();

		control(new SpeedDropDownBuilder(this, "dropDownSpeed"));
	}
	
}

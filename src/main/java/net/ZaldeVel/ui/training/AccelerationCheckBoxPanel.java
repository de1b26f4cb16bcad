/*
 * Checkbox half of the acceleration row: a 50%-wide vertical panel holding one checkbox with the
 * id checkBoxNoAcceleration.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AccelerationCheckBoxPanel extends PanelBuilder {

	private AccelerationRowPanel parent;

	AccelerationCheckBoxPanel(AccelerationRowPanel parent) {
		this.parent = parent;
			
		width("50%");
		childLayoutVertical();
		
		control(new AccelerationCheckBox(this, "checkBoxNoAcceleration"));
	}

}

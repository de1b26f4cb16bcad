/*
 * Label half of the acceleration row: a 50%-wide horizontal panel with 10 scaled px of padding on
 * each side, holding the option label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AccelerationLabelPanel extends PanelBuilder {

	AccelerationRowPanel parent;

	AccelerationLabelPanel(AccelerationRowPanel parent) {
		// The parent must be set before the label is built, because AccelerationLabel reads this
		// field to reach its text; the field is package-visible for that reason.
		this.parent = parent;
			
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");
		
		text(new AccelerationLabel(this));
	}

}

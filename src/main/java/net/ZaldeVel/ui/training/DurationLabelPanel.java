/*
 * Label half of the duration row: 50% wide with 10 scaled px of padding on each side.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DurationLabelPanel extends PanelBuilder {

	DurationRowPanel parent;

	DurationLabelPanel(DurationRowPanel parent) {
		// Must be assigned before DurationLabel is built, since the label reads this field to
		// reach its text.
		this.parent = parent;
			
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");
		
		text(new DurationLabel(this));
	}

}

/*
 * Label half of the crash row: 50% wide with 10 scaled px of padding on each side.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CrashLabelPanel extends PanelBuilder {

	CrashRowPanel parent;

	CrashLabelPanel(CrashRowPanel parent) {
		// Set before the label is built, because CrashLabel reads this package-visible field to
		// find its text.
		this.parent = parent;
	
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");
		
		text(new CrashLabel(this));
	}

}

/*
 * Builds a full-width, non-focusable horizontal row with LeftColumnPanel on the left and
 * SettingsOuterPanel to its right, in that order.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ContentRowPanel extends PanelBuilder {
	
	PromenadeRootPanel parent;

	ContentRowPanel(PromenadeRootPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		focusable(false);
		childLayoutHorizontal();
		width("100%");
		
		panel((new LeftColumnPanel(this)));
		panel((new SettingsOuterPanel(this)));
	}


		
}

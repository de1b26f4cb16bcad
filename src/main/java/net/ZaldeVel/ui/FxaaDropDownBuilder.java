package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Right-aligned FXAA drop down that shows 3 entries at once and takes no focus.
 */
final class FxaaDropDownBuilder extends DropDownBuilder {
	
	private FxaaDropDownPanelBuilder parent;
	
	FxaaDropDownBuilder(final FxaaDropDownPanelBuilder parent, final String id) {
			super(id);
			this.parent = parent;
			alignRight();
            // maximum number of items to be shown at a time in the drop down
            set("displayItems", "3");
            // disable focus for right side
            focusable(false);
            // Same 22 px scaled height as the row.
            height(((float)22)*MainApp.resolutionScale+"px");
	}
}

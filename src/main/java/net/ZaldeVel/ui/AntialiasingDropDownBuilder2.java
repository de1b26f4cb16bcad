package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Right-aligned antialiasing drop down that shows at most 3 entries at once and takes no focus.
 */
final class AntialiasingDropDownBuilder2 extends DropDownBuilder {
	
	private AntialiasingDropDownPanelBuilder2 parent;
	
	AntialiasingDropDownBuilder2(final AntialiasingDropDownPanelBuilder2 parent, final String id) {
			super(id);
			this.parent = parent;
			alignRight();
            // maximum number of items to be shown at a time in the drop down
            set("displayItems", "3");
            // disable focus for right side
            focusable(false);
            // Same 22 px scaled height as the row, so it fills the row vertically.
            height(((float)22)*MainApp.resolutionScale+"px");
	}
}

package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Mirror content drop down that shows 4 entries at once, one more than the other drop downs, and
 * takes no focus.
 */
final class MirrorShowDropDownBuilder extends DropDownBuilder {
	
	private MirrorShowDropDownPanelBuilder parent;
	
	MirrorShowDropDownBuilder(final MirrorShowDropDownPanelBuilder parent, final String id) {
			super(id);
			this.parent = parent;
			alignRight();
            // maximum number of items to be shown at a time in the drop down
            set("displayItems", "4");
            // disable focus for right side
            focusable(false);
            // Same 22 px scaled height as the row.
            height(((float)22)*MainApp.resolutionScale+"px");
	}
}

/*
 * Right cell of the mirror-show row: a vertical panel, 20% wide, that holds the drop-down
 * dropDownVrShowGUIHUD inside it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MirrorShowDropDownPanelBuilder extends PanelBuilder {
	
	private MirrorShowRowBuilder parent;
	
	MirrorShowDropDownPanelBuilder(final MirrorShowRowBuilder parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new MirrorShowDropDownBuilder(this,"dropDownVrShowGUIHUD"));
	}
}

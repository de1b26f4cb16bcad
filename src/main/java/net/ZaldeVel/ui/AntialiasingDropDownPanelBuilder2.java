/*
 * Right-hand cell of the antialiasing row. It is a vertical panel, 20% of the row wide, that holds
 * the drop-down dropDownVRAntialiasingIndex.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AntialiasingDropDownPanelBuilder2 extends PanelBuilder {
	
	private AntialiasingRowBuilder2 parent;
	
	AntialiasingDropDownPanelBuilder2(final AntialiasingRowBuilder2 parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new AntialiasingDropDownBuilder2(this,"dropDownVRAntialiasingIndex"));
	}
}

/*
 * Right cell of the FXAA row: a vertical panel, 20% wide, that holds the drop-down dropDownVRFXAA.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FxaaDropDownPanelBuilder extends PanelBuilder {
	
	private FxaaRowBuilder parent;
	
	FxaaDropDownPanelBuilder(final FxaaRowBuilder parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new FxaaDropDownBuilder(this,"dropDownVRFXAA"));
	}
}

/*
 * Right cell of the sun glare row: a vertical panel, 20% wide, that holds the checkbox
 * checkBoxSunGlareModel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SunGlareCheckBoxPanelBuilder extends PanelBuilder {
	
	private SunGlareRowBuilder parent;
	
	SunGlareCheckBoxPanelBuilder(final SunGlareRowBuilder parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new SunGlareCheckBoxBuilder(this,"checkBoxSunGlareModel"));
	}
}

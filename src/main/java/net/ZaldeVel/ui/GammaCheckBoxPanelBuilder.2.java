/*
 * Right cell of the gamma row: a vertical panel, 20% wide, that holds the checkbox
 * checkBoxGammaCorrectionVR.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GammaCheckBoxPanelBuilder extends PanelBuilder {
	
	private GammaRowBuilder2 parent;
	
	GammaCheckBoxPanelBuilder(final GammaRowBuilder2 parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new GammaCheckBoxBuilder(this,"checkBoxGammaCorrectionVR"));
	}
}

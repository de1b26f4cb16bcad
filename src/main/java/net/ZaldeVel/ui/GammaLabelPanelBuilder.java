/*
 * Left cell of the gamma row. It is 80% wide, with 10 scaled pixels of padding on both sides
 * around the label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class GammaLabelPanelBuilder extends PanelBuilder {
	
	GammaRowBuilder2 parent;
	
	GammaLabelPanelBuilder(final GammaRowBuilder2 parent) {
		this.parent = parent;
		width("80%");
		childLayoutHorizontal();
        // At scale 1.0 each padding is 10.0px.
        paddingLeft(""+(((float)10)*MainApp.resolutionScale)+"px");
        paddingRight(""+(((float)10)*MainApp.resolutionScale)+"px");
        text(new GammaLabelBuilder2(this));
	}
}

/*
 * Left cell of the FXAA row. It is 80% wide and pads its label by 10 scaled pixels on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FxaaLabelPanelBuilder extends PanelBuilder {
	
	FxaaRowBuilder parent;
	
	FxaaLabelPanelBuilder(final FxaaRowBuilder parent) {
		this.parent = parent;
		width("80%");
		childLayoutHorizontal();
        // At scale 1.25 each padding is 12.5px.
        paddingLeft(""+(((float)10)*MainApp.resolutionScale)+"px");
        paddingRight(""+(((float)10)*MainApp.resolutionScale)+"px");
        text(new FxaaLabelBuilder(this));
	}
}

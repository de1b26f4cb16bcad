/*
 * Left cell of the sun glare row. It is 80% wide, with 10 scaled pixels of padding on each side
 * around the label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SunGlareLabelPanelBuilder extends PanelBuilder {
	
	SunGlareRowBuilder parent;
	
	SunGlareLabelPanelBuilder(final SunGlareRowBuilder parent) {
		this.parent = parent;
		width("80%");
		childLayoutHorizontal();
        // At scale 1.0 each padding is 10.0px.
        paddingLeft(""+(((float)10)*MainApp.resolutionScale)+"px");
        paddingRight(""+(((float)10)*MainApp.resolutionScale)+"px");
        text(new SunGlareLabelBuilder(this));
	}
}

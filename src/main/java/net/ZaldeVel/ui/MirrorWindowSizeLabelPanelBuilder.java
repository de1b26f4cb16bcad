/*
 * Left cell of the mirror window size row. It is 50% wide instead of the 80% other rows use, which
 * leaves room for two fields and the separator.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MirrorWindowSizeLabelPanelBuilder extends PanelBuilder {
	
	MirrorWindowSizeRowBuilder parent;
	
	MirrorWindowSizeLabelPanelBuilder(final MirrorWindowSizeRowBuilder parent) {
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
        // 10 scaled pixels on each side, so scale 1.5 gives 15.0px.
        paddingLeft(""+(((float)10)*MainApp.resolutionScale)+"px");
        paddingRight(""+(((float)10)*MainApp.resolutionScale)+"px");
        text(new MirrorWindowSizeLabelBuilder(this));
	}
}

/*
 * Left cell of the antialiasing row. It is a horizontal panel, 80% wide, with 10 scaled pixels of
 * padding on each side of the label text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AntialiasingLabelPanelBuilder extends PanelBuilder {
	
	AntialiasingRowBuilder2 parent;
	
	AntialiasingLabelPanelBuilder(final AntialiasingRowBuilder2 parent) {
		this.parent = parent;
		width("80%");
		childLayoutHorizontal();
        // At scale 2 both paddings become 20.0px.
        paddingLeft(""+(((float)10)*MainApp.resolutionScale)+"px");
        paddingRight(""+(((float)10)*MainApp.resolutionScale)+"px");
        text(new AntialiasingLabelBuilder2(this));
	}
}

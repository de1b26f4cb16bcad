/*
 * An empty panel with centered layout, 16 pixels high times the scale, that only adds vertical
 * space.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonBarSpacerBuilder extends PanelBuilder {
	
	private DialogContentPanel parent;
	
	ButtonBarSpacerBuilder(final DialogContentPanel parent) {
		this.parent = parent;
		childLayoutCenter();
        height(((float)16)*MainApp.resolutionScale+"px");
	}
}

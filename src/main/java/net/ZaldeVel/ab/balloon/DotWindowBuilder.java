/*
 * Builds the popup's window, sized to the popup and centered on the host's root element, holding
 * the dot panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class DotWindowBuilder extends WindowBuilder {

	DotSettingsPopup parent;

	DotWindowBuilder(DotSettingsPopup parent, String id, String title) {
		super(id, title);
		this.parent = parent;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Integer division centers it: a 1280-wide root and a 500-wide window give x = 640 - 250 =
		// 390 px.
		x(parent.host.getRootElement().getWidth() / 2 - parent.width/2 + "px");
		y(parent.host.getRootElement().getHeight() / 2 - parent.height/2 + "px");
		width(parent.width + "px");
		height(parent.height + "px");
		panel(new DotPanelBuilder(this));
	}

}

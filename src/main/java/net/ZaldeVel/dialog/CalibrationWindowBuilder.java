/*
 * Builds the calibration window centred on the root element at the popup's size, holding the
 * calibration panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class CalibrationWindowBuilder extends WindowBuilder {
	CalibrationPopup owner;

	CalibrationWindowBuilder(final CalibrationPopup owner, final String id, final String title){
		super(id, title);
		this.owner = owner;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		
		// Centring from the root size: a 1280-wide root and 400-wide popup give x = 640 - 200 =
		// 440px.
		x(owner.context.getRootElement().getWidth()/2 - owner.width/2 + "px");
		y(owner.context.getRootElement().getHeight()/2 - owner.height/2 + "px");
		width(owner.width + "px");
		height(owner.height + "px");
		panel(new CalibrationPanelBuilder(this));
	}
}

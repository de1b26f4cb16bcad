/*
 * Builds the Nifty window that hosts the promenade content, sized to the popup's width and height
 * and centered on the owner's root element. Child builders reach the popup, and from it the
 * Localizer, through the popup field.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PromenadeWindowBuilder3 extends WindowBuilder {
	PromenadePopup2 popup;

	PromenadeWindowBuilder3(final PromenadePopup2 popup, String id, String name) {
		super(id, name);
		
		this.popup = popup;
		
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		
		focusable(false);

		// centered on the root element
		x(popup.owner.getRootElement().getWidth()/2-popup.width/2+"px");
		y(popup.owner.getRootElement().getHeight()/2-popup.height/2+"px");
		
		// The window takes its size from the popup's inherited width and height, the same values
		// used for centering above.
		width(popup.width+"px");
		height(popup.height+"px");

		panel(new PromenadePanelBuilder(this));
	}

}

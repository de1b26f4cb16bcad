/*
 * Configures the slow-motion window, centred on the host's root element using the popup's width
 * and height, with SlowMotionContentBuilder as its content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class SlowMotionWindowBuilder extends WindowBuilder {
	SlowMotionPopup owner;

	SlowMotionWindowBuilder(SlowMotionPopup owner, String id, String title_msg) {
		super(id, title_msg);
		this.owner = owner;

		this.set("revert", "false");
		this.set("drop", "false");
		// Closing the window hides it; WindowClosedSubscriber2 then closes the popup itself.
		this.set("hideOnClose", "true");

		this.focusable(false);
		// For example, a root width of 1280 and a popup width of 300 give x = 640 - 150 = 490px.
		this.x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
		this.y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
		this.width(owner.width + "px");
		this.height(owner.height + "px");

		this.panel(new SlowMotionContentBuilder(this));
	}
}

/*
 * Window for the dialog with the popup's width and height, centered on the host's root element,
 * set to hide on close and not to take focus, containing the content panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class NotificationWindowBuilder extends WindowBuilder {

	/**
	 * Package-visible so descendants reach popup.strings.
	 */
	NotificationPopup popup;

	NotificationWindowBuilder(final NotificationPopup thePopup, final String theID, final String theTitle) {
		super(theID, theTitle);

		this.popup = thePopup;

		this.set("revert", "false");
		this.set("drop", "false");
		// With hideOnClose the close button hides the window, and WindowCloseSubscriber then
		// closes the popup.
		this.set("hideOnClose", "true");

		this.focusable(false);

		// Integer centering: a root 1920 wide and a popup 780 wide give x = 960 - 390 = 570
		// pixels; y is worked out the same way from the heights.
		this.x(thePopup.host.getRootElement().getWidth() / 2 - thePopup.width / 2 + "px"); //$NON-NLS-1$
		this.y(thePopup.host.getRootElement().getHeight() / 2 - thePopup.height / 2 + "px"); //$NON-NLS-1$

		this.width("" + thePopup.width + "px"); //$NON-NLS-1$
		this.height("" + thePopup.height + "px"); //$NON-NLS-1$

		this.panel(new NotificationContentBuilder(this));
	}
}

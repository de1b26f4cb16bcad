/*
 * Sets up the key-assignment window so it cannot be dragged or dropped, hides rather than removes
 * itself when closed, and stacks its children vertically. It is centred on the host's root element
 * at the popup's size.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class KeyboardWindowBuilder extends WindowBuilder {
	private KeyboardPopup owner;

	KeyboardWindowBuilder(KeyboardPopup owner, String id, String title) {
		super(id, title);
		this.owner = owner;
		this.set("revert", "false");
		this.set("drop", "false");
		this.set("hideOnClose", "true");
		this.focusable(false);
		this.childLayoutVertical();
		// Integer division centres the window: a 1920px-wide root and a 498px popup give 960 - 249
		// = 711px.
		this.x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
		this.y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
		this.width(owner.width + "px");
		this.height(owner.height + "px");
	}
}

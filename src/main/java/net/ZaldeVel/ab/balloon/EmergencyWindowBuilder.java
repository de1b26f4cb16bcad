/*
 * Builds the emergency dialog window, centred on the host's root element and sized from the
 * popup's width and height, with a single content panel inside.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class EmergencyWindowBuilder extends WindowBuilder
{
	EmergencyPopup owner;

	EmergencyWindowBuilder(final EmergencyPopup owner, final String id, final String label)
	{
		super(id, label);

		this.owner = owner;

		this.set("revert", "false");
		this.set("drop", "false");
		this.set("hideOnClose", "true");
		this.focusable(false);

		// Centring example: a root width of 1280 and a popup width of 320 give 640 - 160 = 480
		// pixels.
		this.x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
		this.y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
		this.width(owner.width + "px");
		this.height(owner.height + "px");

		this.panel(new EmergencyContentPanelBuilder(this));
	}
}

/*
 * Configures the wind window with revert and drop off and hide-on-close on, sized from the owner
 * and centered on the root element.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class WindSettingsWindowBuilder extends WindowBuilder {
	WindSelectionScreen owner;

	WindSettingsWindowBuilder(WindSelectionScreen owner, String id, String title) {
		super(id, title);
		
		this.owner = owner;
		
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Centering: a 1280-pixel root with a 430-pixel window gives x = 640 - 215 = 425.
		x(owner.simulation.getRootElement().getWidth() / 2 -  owner.width / 2 + "px");
		y(owner.simulation.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
		width(owner.width + "px");
		height(owner.height + "px");
		panel(new HudPanel(this));
	}
}

/*
 * Builds the title bar at the top of the settings column, styled helixbar, and holds the
 * HelixTitleText.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixTitleBarPanel extends PanelBuilder {
	SettingsColumnPanel owner;
	

	HelixTitleBarPanel(SettingsColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;

		this.style("helixbar");
		this.text(new HelixTitleText(this));
	}
}

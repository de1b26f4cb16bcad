/*
 * A half-width column of HoverRowBuilder that wraps one SettingsBodyPanel; its parentBuilder field
 * is the link that texts below climb to reach the configuration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsColumnPanel extends PanelBuilder{

	HoverRowBuilder parentBuilder;

	SettingsColumnPanel(final HoverRowBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
		focusable(false);
		childLayoutHorizontal();
		width("50%");
		panel(new SettingsBodyPanel(this));
	}
}

package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SeparatorPanelBuilder extends PanelBuilder {

	private NotificationContentBuilder owner;

	/**
	 * A thin 6 pixel gap, scaled, under the header row.
	 */
	SeparatorPanelBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutCenter();

		this.height((MainApp.resolutionScale * 6) + "px"); //$NON-NLS-1$
	}
}

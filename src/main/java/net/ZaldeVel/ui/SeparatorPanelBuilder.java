package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap of 6 px scaled between rows of the settings list.
 */
final class SeparatorPanelBuilder extends PanelBuilder {
	
	private SettingsListPanelBuilder parent;
	
	SeparatorPanelBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutCenter();
        height(((float)6)*MainApp.resolutionScale+"px");
	}

	private NotificationContentBuilder owner;

	/**
	 * A thin 6 pixel gap, scaled, under the header row of the notification dialog.
	 */
	SeparatorPanelBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutCenter();

		this.height((MainApp.resolutionScale * 6) + "px"); //$NON-NLS-1$
	}
}

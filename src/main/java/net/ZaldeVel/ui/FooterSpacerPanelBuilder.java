/*
 * Empty spacer 16 pixels times the scale tall between the active row and the button row; a scale
 * of 1.5 gives 24 pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FooterSpacerPanelBuilder extends PanelBuilder {
	private NotificationContentBuilder owner;

	FooterSpacerPanelBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutCenter();

		this.height((MainApp.resolutionScale * 16) + "px"); //$NON-NLS-1$
	}
}

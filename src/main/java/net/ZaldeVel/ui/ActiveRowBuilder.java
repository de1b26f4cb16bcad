/*
 * Horizontal row 22 scaled pixels tall that puts the active label (70%) beside the checkbox panel
 * (30%).
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveRowBuilder extends PanelBuilder {

	NotificationContentBuilder owner;

	ActiveRowBuilder(final NotificationContentBuilder theOwner) {
		super();
		// Set before the child panels are built, because the label text reads it during
		// construction.
		this.owner = theOwner;

		this.childLayoutHorizontal();
		// row height
		this.height((22 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$

		panel(new ActiveLabelPanelBuilder(this));
		panel(new ActiveCheckBoxPanelBuilder(this));
	}
}

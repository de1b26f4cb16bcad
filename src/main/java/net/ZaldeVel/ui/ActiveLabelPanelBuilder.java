/*
 * Left-hand 70% of the active row, laid out horizontally with 10 pixels of scaled padding on each
 * side around the label text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveLabelPanelBuilder extends PanelBuilder {

	/**
	 * Package-visible so ActiveLabelTextBuilder can climb through it to the popup's strings.
	 */
	ActiveRowBuilder owner;

	ActiveLabelPanelBuilder(final ActiveRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		
		this.width("70%");

		this.childLayoutHorizontal();
		this.paddingLeft((10 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$
		this.paddingRight((10 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$

		text(new ActiveLabelTextBuilder(this));
	}
}

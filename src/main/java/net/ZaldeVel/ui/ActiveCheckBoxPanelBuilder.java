/*
 * Right-hand 30% of the active row, stacking the one checkbox vertically; the id "checkBoxActive"
 * must match the lookups in NotificationPopup and ButtonEventSubscriber.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActiveCheckBoxPanelBuilder extends PanelBuilder {

	private ActiveRowBuilder owner;

	ActiveCheckBoxPanelBuilder(final ActiveRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		
		this.width("30%");

		childLayoutVertical();
		control(new ActiveCheckBoxBuilder(this, "checkBoxActive"));
	}
}

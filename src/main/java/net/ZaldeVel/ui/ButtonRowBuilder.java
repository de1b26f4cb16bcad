/*
 * Horizontal row of Ok button, fixed gap and Cancel button, with localized labels; the button ids
 * match the subscriptions made in NotificationPopup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder extends PanelBuilder {
	private NotificationContentBuilder owner;

	ButtonRowBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutHorizontal();

		// With width "*" on both buttons they share the width left after the gap.
		this.control(new OkButtonBuilder3(this, "notificationButtonOk", owner.window.popup.strings.getText("buttonOK")));
		panel(new ButtonGapPanelBuilder(this));
		this.control(new CancelButtonBuilder3(this, "notificationButtonCancel", owner.window.popup.strings
				.getText("buttonCancel")));
	}
}

/*
 * Vertical body of the notification window, top to bottom: headings, the Nick, Roll, Yaw and Pitch
 * rows with separators, a spacer, the active row, a footer spacer and the Ok/Cancel row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NotificationContentBuilder extends PanelBuilder {

	/**
	 * Package-visible and final; descendants read window.popup to get the localizer.
	 */
	final NotificationWindowBuilder window;

	NotificationContentBuilder(final NotificationWindowBuilder theWindow) {
		super();

		// Assigned before any row is built, because the row constructors climb up to it.
		this.window = theWindow;

		this.childLayoutVertical();

		panel(new HeaderRowBuilder(this));
		panel(new SeparatorPanelBuilder(this));
		panel(new SettingsRowBuilder(this));
		panel(new NickSeparatorPanel(this));
		panel(new RollRowPanel(this));
		panel(new YawSeparatorPanel(this));
		panel(new YawRowPanel(this));
		panel(new PitchSeparatorPanel(this));
		panel(new PitchRowPanel(this));
		
		panel(new SettingsSpacerPanelBuilder(this));

		panel(new ActiveRowBuilder(this));
		panel(new FooterSpacerPanelBuilder(this));
		panel(new ButtonRowBuilder(this));
	}
}

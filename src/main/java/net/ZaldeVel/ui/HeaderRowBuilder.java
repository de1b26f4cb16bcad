/*
 * Header row of four 24% headings (function, up, down, sensitivity) separated by five 1% gaps,
 * placed left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderRowBuilder extends PanelBuilder {

	/**
	 * Package-visible so the heading text builders can reach owner.window for the localizer.
	 */
	NotificationContentBuilder owner;

	HeaderRowBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutHorizontal();

		// Child order sets the column order and mirrors SettingsRowBuilder, so each heading sits
		// above its column.
		panel(new HeaderGapBuilder(this));
		panel(new HeaderLabelPanelBuilder(this));
		panel(new HeaderGapBuilder2(this));
		panel(new HeaderUpLabelPanelBuilder(this));
		panel(new HeaderGapBuilder3(this));
		panel(new HeaderDownLabelPanelBuilder(this));
		panel(new HeaderGapBuilder4(this));
		panel(new HeaderSensitivityPanelBuilder(this));
		panel(new HeaderGapBuilder5(this));
	}
}

/*
 * Holds the caption for the active check box in the left half of its row, with 10 px times the
 * scale of padding on each side.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The label panel.
 */
final class StatusLabelPanelBuilder extends PanelBuilder {
	/**
	 * Owner
	 */
	@SuppressWarnings("unused")
	StatusRowPanelBuilder2 owner;

	StatusLabelPanelBuilder(final StatusRowPanelBuilder2 owner) {
		super();
		this.owner = owner;
		// This 50% and the check box column's 50% together fill the row.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f * resolutionScale + "px");
		paddingRight(10f * resolutionScale + "px");
		text(new StatusTextBuilder2(this));
	}
}

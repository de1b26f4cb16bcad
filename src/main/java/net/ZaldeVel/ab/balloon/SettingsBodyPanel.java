/*
 * The full-width body of the hover settings, stacked vertically: a header, then setting rows
 * separated by spacer panels, built in the order added.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsBodyPanel extends PanelBuilder{

	SettingsColumnPanel parentBuilder;

	SettingsBodyPanel(final SettingsColumnPanel parentBuilder) {
		// Assigned before any child is built, because header and label texts below climb through
		// this field to reach the configuration.
		this.parentBuilder = parentBuilder;
		focusable(false);
		childLayoutVertical();
		width("100%");
		// A vertical layout places children top to bottom in call order, so reordering these calls
		// reorders the rows on screen.
		panel(new HoverHeaderPanel(this));
		panel(new MiddleSpacerPanelBuilder4(this));
		panel(new HeightRowPanelBuilder2(this));
		panel(new BottomSpacerPanelBuilder4(this));
		panel(new ViewDirectionRowBuilder(this));
		panel(new LowerSpacerPanelBuilder4(this));
		panel(new RotationSpeedRowBuilder(this));
		panel(new TrailingSpacerPanelBuilder(this));
		panel(new HoverAreaRowBuilder(this));
		panel(new BodySpacer(this));
		panel(new InvertedRow(this));
		panel(new ReverseSpacer(this));
		panel(new ReverseRow(this));
		panel(new TopSpacerPanelBuilder3(this));
		panel(new HorizontalRowPanelBuilder(this));
	}
}

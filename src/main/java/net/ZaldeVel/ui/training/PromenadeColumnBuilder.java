/*
 * Builds the left, half-width part of the promenade row as a vertical stack. The stack holds the
 * heading bar, a spacer, the header row, and then the pitch, nick, roll and rudder rows with
 * spacers between them. Each child receives this builder so it can walk back up to the popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeColumnBuilder extends PanelBuilder {
	PromenadeRowBuilder rowBuilder;

	PromenadeColumnBuilder(final PromenadeRowBuilder rowBuilder) {
		this.rowBuilder = rowBuilder;
		focusable(false);
		childLayoutVertical();
		width("50%");

		panel(new HelixBarPanelBuilder2(this));

		panel(new BottomSpacerPanelBuilder(this)); 

		panel(new ControlRowPanelBuilder(this));
		panel(new SpacerPanel2(this));
		panel(new PitchRowPanel(this));
		panel(new SpacerPanel22(this));
		panel(new NickRowPanel(this));
		panel(new SpacerPanel3(this));
		panel(new RollRowPanel(this));

		panel(new TopSpacerPanelBuilder(this));

		panel(new RudderRowPanelBuilder(this));
	}
}

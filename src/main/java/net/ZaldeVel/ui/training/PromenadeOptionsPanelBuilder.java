/*
 * Builds a vertical options panel from the main window builder: a header, a separator, the
 * settings row, spacers and the size row. It ends with exactly one button row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeOptionsPanelBuilder extends PanelBuilder {
	final PromenadeWindowBuilder2 mainBuilder;

	PromenadeOptionsPanelBuilder(final PromenadeWindowBuilder2 mainBuilder) {
		this.mainBuilder = mainBuilder;

		childLayoutVertical();

		panel(new HelixBarHeaderPanel(this));
		panel(new ReactionSeparator(this));
		panel(new SettingsRowBuilder(this));
		panel(new RingSpacerPanelBuilder2(this));
		panel(new SizeRowPanel(this));
		panel(new TrailingSpacerPanelBuilder(this));
		// TrainingButtonsPanel2 is added when the owner's onlyHeightFixed flag is true; otherwise
		// NopitchButtonRow is added.
		if (mainBuilder.owner.onlyHeightFixed) panel(new TrainingButtonsPanel2(this));
		else panel(new NopitchButtonRow(this));
	}
}

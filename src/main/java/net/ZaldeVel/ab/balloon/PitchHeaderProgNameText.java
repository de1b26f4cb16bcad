/*
 * Builds a left-aligned black header text, 22 px high times the scale, in the FontManager font,
 * with the configuration entry under "progName".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PitchHeaderProgNameText extends TextBuilder{

	private PitchHeaderProgNameCell parentBuilder;

	PitchHeaderProgNameText(final PitchHeaderProgNameCell parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs from the header cell to PitchHeaderRow, then HoverColumnBuilder and its row; all
		// links must already be set.
		text(parentBuilder.parentBuilder.parentBuilder.row.content.window.popup.configuration.getText("progName"));
	}
}

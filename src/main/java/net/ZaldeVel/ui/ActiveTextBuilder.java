/*
 * Builds the label beside the stick mover checkbox. It is left-aligned, full-width black text on
 * the theme's light background, 20 scaled pixels high, and shows the localized "stickMoverActive"
 * string.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;

final class ActiveTextBuilder extends TextBuilder
{
	private CheckBoxRowPanelBuilder rowPanel;

	ActiveTextBuilder(CheckBoxRowPanelBuilder rowPanel, final String id)
	{
		super(id);
		this.rowPanel = rowPanel;
		alignLeft();
		textHAlignLeft();
		height(20 * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		backgroundColor(NiftyTheme.lightColor);
		color(Color.BLACK);
		// Walks from the row through the panel and window to the popup to reach the localizer, so
		// the popup must set its localizer before the window is built.
		text(rowPanel.parentRow.parentPanel.windowBuilder.popup.localizer.getString("stickMoverActive"));
	}

}

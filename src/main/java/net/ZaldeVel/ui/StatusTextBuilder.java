/*
 * Builds the status line with id "text1": a full-width, left-aligned black label on the theme's
 * light background, with a left padding of 10 scaled pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;

final class StatusTextBuilder extends TextBuilder
{
	private StickMoverPanelBuilder parentPanel;

	StatusTextBuilder(StickMoverPanelBuilder parentPanel, final String id)
	{
		super(id);
        this.parentPanel = parentPanel;
		alignLeft();
		textHAlignLeft();
		height(20 * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		paddingLeft(10 * MainApp.resolutionScale + "px");
		backgroundColor(NiftyTheme.lightColor);
		color(Color.BLACK);
		// StickMoverStatusThread replaces this text through the element "text1" when its
		// connection check ends.
		text("... searching ...");
	}

}

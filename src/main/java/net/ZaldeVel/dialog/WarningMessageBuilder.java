/*
 * Builds the full-width 140 px message area for WarningBodyBuilder on the theme's light
 * background, centring the message text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * The actually message dialog containing the
 * message panel.
 * 
 */
final class WarningMessageBuilder extends PanelBuilder {
	WarningBodyBuilder parent;

	WarningMessageBuilder(final WarningBodyBuilder parent){
		super();
		// Read back by WarningMessageTextBuilder to reach the message.
		this.parent = parent;

		width("100%");
		height(MainApp.resolutionScale*140.f + "px");
		focusable(false);
		childLayoutCenter();
		backgroundColor(NiftyTheme.lightColor);
		
		text(new WarningMessageTextBuilder(this));
	}
}

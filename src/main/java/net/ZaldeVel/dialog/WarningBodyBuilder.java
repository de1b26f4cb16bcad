/*
 * Builds the 290 by 165 px body of a message window, stacking the message panel above the OK and
 * Cancel button bar.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The message dialog body panel.
 * 
 */
final class WarningBodyBuilder extends PanelBuilder {
	WarningPanelBuilder parent;

	WarningBodyBuilder(final WarningPanelBuilder parent){
		super();
		// Package-visible because WarningMessageTextBuilder reads the message through this chain.
		this.parent = parent;

		width(MainApp.resolutionScale*290.f + "px");
		height(MainApp.resolutionScale*165.f + "px");
		childLayoutVertical();

		panel(new WarningMessageBuilder(this));
		panel(new WarningButtonBarBuilder(this));
	}
}

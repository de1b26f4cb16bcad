/*
 * Builds the 290 by 195 px body of WarningWindow, stacking from top to bottom the message panel,
 * the checkbox row and the OK/Cancel bar.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The message dialog body panel.
 * 
 */
final class WarningDialogBodyBuilder extends PanelBuilder {

	WarningWindowContentBuilder parent;

	WarningDialogBodyBuilder(final WarningWindowContentBuilder parent){
		super();
		// Set before the children are built, because the message text reads the window's message
		// through it.
		this.parent = parent;
		
		width(MainApp.resolutionScale*290.f + "px");
		height(MainApp.resolutionScale*195.f + "px");
		childLayoutVertical();
	
		panel(new WarningDialogMessageBuilder(this));
		panel(new DontShowAgainCheckRowBuilder(this));
		panel(new WarningDialogButtonBarBuilder(this));
	}
}

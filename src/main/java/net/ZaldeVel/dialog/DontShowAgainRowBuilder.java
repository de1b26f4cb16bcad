/*
 * Lays out a full-width, 30 px-high horizontal row for a DialogBodyPanel: the
 * DontShowAgainCheckBoxBuilderSimple checkbox followed by the DontShowAgainTextBuilder label, with
 * the row itself taking no focus.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The check box row building the checkbox row area.
 * 
 */
final class DontShowAgainRowBuilder extends PanelBuilder {
	
	private DialogBodyPanel parent;

	DontShowAgainRowBuilder(final DialogBodyPanel parent){
		super();
		this.parent = parent;

		width("100%");
		height(MainApp.resolutionScale*30.f + "px");
		focusable(false);
		childLayoutHorizontal();
		marginLeft(MainApp.resolutionScale*10.f + "px");

		control(new DontShowAgainCheckBoxBuilderSimple(this, "win_checkbox"));
		text(new DontShowAgainTextBuilder(this));
	}
}

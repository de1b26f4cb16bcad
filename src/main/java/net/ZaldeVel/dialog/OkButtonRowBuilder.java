/*
 * Builds a full-width, 30 px row for a DialogBodyPanel holding one right-aligned OK button
 * captioned with the localized "buttonOK" text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

final class OkButtonRowBuilder extends PanelBuilder {
	private DialogBodyPanel parent;
	OkButtonRowBuilder(final DialogBodyPanel parent){
		super();
		this.parent = parent;
		
		width("100%");
		height(MainApp.resolutionScale*30.f + "px");
		focusable(false);
		childLayoutVertical();
		alignRight();
		// The vertical layout just stacks the single button, and this margin keeps it 10 px from
		// the right edge.
		marginRight(MainApp.resolutionScale*10.f + "px");
		control(new OkOnlyButtonBuilder(this, "buttonWarningOkMitCheckBox", LocalizationManager.getInstance().getLocalizer().getText("buttonOK")));
	}
}

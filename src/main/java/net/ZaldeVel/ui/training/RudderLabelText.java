/*
 * Builds the black, left-aligned rudder label, 22 scaled pixels high, in the FontManager font; its
 * string is looked up in the popup's Localizer through four parent steps up to PromenadeRootPanel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RudderLabelText extends TextBuilder {
	
	private LabelCellPanel parent;

	RudderLabelText(LabelCellPanel argParent) {
		super();

		// keep a reference to the parent object
		parent = argParent;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		text(argParent.parent.parent.parent.parent.windowBuilder.promenade.texts
				.getText("controlTorqueRudder"));
		
	}

}

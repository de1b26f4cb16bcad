/*
 * Black, left-aligned label naming the acceleration option, 22 px tall times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AccelerationLabel extends TextBuilder {

	private AccelerationLabelPanel parent;

	AccelerationLabel(AccelerationLabelPanel parent) {
		this.parent = parent;
		
		height(22*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// The constructor argument shadows the field here, and the text is found by walking four
		// parent links up to the owner's localizer. Each link must already be set when this runs.
		text(parent.parent.parent.parent.owner.settings.getText("noAcceleration"));
	}

}

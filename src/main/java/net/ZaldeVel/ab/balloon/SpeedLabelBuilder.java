package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Black, left-aligned label in the font FontManager supplies, whose text is looked up under the
 * key arSpeed through the settings object reached from its parent chain.
 */
final class SpeedLabelBuilder extends TextBuilder {

	private NumberLabelPanelBuilder parent;

	SpeedLabelBuilder(NumberLabelPanelBuilder parent){
		this.parent = parent;
		height(22f*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(parent.parent.parent.owner.parent.settings.get("arSpeed"));
	}

}

/*
 * Black, left-aligned label in the font FontManager supplies, whose text is looked up under the
 * key arTime through the settings object reached from its parent chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class TimeLabelBuilder extends TextBuilder {

	private TimeLabelCellBuilder parent;

	TimeLabelBuilder(TimeLabelCellBuilder parent){
		this.parent = parent;
		height(22f*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(parent.parent.parent.owner.parent.settings.get("arTime"));
	}

}

/*
 * Builds the black, left-aligned heading text for the first checkbox column, 22 scaled px high,
 * with its text looked up by key me through the owner chain.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class MeHeaderLabel extends TextBuilder {
	private MeHeaderCellPanel owner;
	
	MeHeaderLabel(MeHeaderCellPanel meHeaderCellPanel) {
		super();
		this.owner = meHeaderCellPanel;
		
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// Reading owner.owner here relies on MeHeaderCellPanel and HeaderRowPanel having set their
		// owners before building this label.
		this.text(owner.owner.owner.parent.parent.windowBuilder.promenade.texts.getText("me"));
	}

}

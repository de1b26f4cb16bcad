/*
 * Builds the black, left-aligned label for the reverse row, with its text looked up by key
 * reverse.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class ReverseLabel extends TextBuilder {
	private ReverseLabelCellPanel owner;
	
	ReverseLabel(ReverseLabelCellPanel headerLabelCellPanel) {
		super();
		this.owner = headerLabelCellPanel;
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// The chain climbs five owners, from cell through row, settings column and outer panel to
		// ContentRowPanel, then takes its parent.
		this.text(owner.owner.owner.owner.owner.parent.windowBuilder.promenade.texts.getText("reverse"));
	}
}

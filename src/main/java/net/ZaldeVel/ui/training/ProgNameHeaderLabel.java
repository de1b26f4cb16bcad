/*
 * Builds the black, left-aligned heading text for the last checkbox column, 22 px times the
 * resolution scale high, with its text looked up by key progName.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class ProgNameHeaderLabel extends TextBuilder {
	private ProgNameHeaderCellPanel owner;
	
	ProgNameHeaderLabel(ProgNameHeaderCellPanel progNameHeaderCellPanel) {
		super();
		this.owner = progNameHeaderCellPanel;
		
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// The lookup climbs cell, header row and LeftColumnPanel, then two parent links, so each
		// of those owners must already be set.
		this.text(owner.owner.owner.parent.parent.windowBuilder.promenade.texts.getText("progName"));
	}
}

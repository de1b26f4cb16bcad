/*
 * Builds the black, left-aligned label text for the aileron row, 22 px times the resolution scale
 * high (at scale 1.5 that gives "33.0px"), with its text looked up by the key
 * controlTorqueAileron.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class AileronLabel extends TextBuilder {
	private AileronLabelCellPanel owner;
	
	AileronLabel(AileronLabelCellPanel aileronLabelPanel) {
		super();
		this.owner = aileronLabelPanel;
		
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// The owner chain is walked inside this constructor, so each enclosing builder must assign
		// its owner field before it creates its children.
		this.text(owner.owner.owner.parent.parent.windowBuilder.promenade.texts.getText("controlTorqueAileron"));
	}

}

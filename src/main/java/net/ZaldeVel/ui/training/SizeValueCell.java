package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the text label for the Ring scene's size
 * 
 */
final class SizeValueCell extends PanelBuilder {
	
	private TransparencyRowPanel parent;
	
	SizeValueCell(TransparencyRowPanel row) {
		this.parent = row;
		width("30%");
		childLayoutVertical();
		alignRight();
		// The text id "sliderStaticSizeValue" is used to update the label as the slider moves.
		text(new SizeValueText(this, "sliderStaticSizeValue"));
	}
}

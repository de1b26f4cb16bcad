/*
 * Builds the 50%-wide right cell of the reverse row, with a vertical child layout and no padding,
 * and holds the checkbox with id checkBoxReverse.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseCheckBoxCellPanel extends PanelBuilder {
	private ReverseRowPanel owner;
	
	ReverseCheckBoxCellPanel(ReverseRowPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.childLayoutVertical();
	    this.width("50%");

       	this.control(new ReverseCheckBox(this,"checkBoxReverse"));
	}
}

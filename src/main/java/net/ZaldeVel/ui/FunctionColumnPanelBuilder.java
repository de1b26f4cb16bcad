package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The column with the function drop down.
 */
final class FunctionColumnPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionRowPanelBuilder owner;
	
	/**
	 * The control id "dropDownFunction" is the one the popup and button listener look up.
	 */
	FunctionColumnPanelBuilder(final FunctionRowPanelBuilder owner) {
		super();
		this.owner = owner;
		width("26%");
		childLayoutVertical();
		control(new FunctionDropDownBuilder(this, "dropDownFunction"));
	}
}

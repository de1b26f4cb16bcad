package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The check box panel.
 */
final class CheckBoxColumnPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private StatusRowPanelBuilder2 owner;
	
	/**
	 * The id "checkBoxActive" must match the lookups in the popup and button listener.
	 */
	CheckBoxColumnPanelBuilder(final StatusRowPanelBuilder2 owner) {
		super();
		this.owner = owner;
		width("50%");
		childLayoutVertical();
		control(new ActiveCheckBoxBuilder2(this, "checkBoxActive"));
	}
}

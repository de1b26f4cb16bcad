/*
 * Builds the right half of the check row: a vertical column that holds only the "checkBoxActive"
 * check box.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CheckBoxPanelBuilder extends PanelBuilder
{
	private CheckRowPanelBuilder owner;

	CheckBoxPanelBuilder(final CheckRowPanelBuilder owner)
	{
		super();

		this.owner = owner;

		// Together with DotLabelPanelBuilder's 50%, this splits the row evenly.
		this.width("50%");
		this.childLayoutVertical();

		this.control(new ActiveCheckBoxBuilder2(this, "checkBoxActive"));
	}
}

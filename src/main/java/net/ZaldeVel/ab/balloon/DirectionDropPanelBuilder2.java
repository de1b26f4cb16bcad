/*
 * Builds the right half of the view-direction row: a vertical column containing only the
 * "dropDownDirection" drop-down.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DirectionDropPanelBuilder2 extends PanelBuilder
{
	private DirectionRowPanelBuilder owner;

	DirectionDropPanelBuilder2(final DirectionRowPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.width("50%");
		this.childLayoutVertical();

		this.control(new DirectionDropDownBuilder(this, "dropDownDirection"));
	}
}

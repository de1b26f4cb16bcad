/*
 * Builds the left half of the check row: a horizontal panel whose label text sits 10 scaled units
 * in from each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DotLabelPanelBuilder extends PanelBuilder
{
	/**
	 * DotLabelTextBuilder reads this field in its constructor, so it is assigned before that child
	 * exists.
	 */
	CheckRowPanelBuilder owner;

	DotLabelPanelBuilder(final CheckRowPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10 * MainApp.resolutionScale + "px");
		this.paddingRight(10 * MainApp.resolutionScale + "px");

		this.text(new DotLabelTextBuilder(this));
	}
}

/*
 * Builds a panel styled "helixbar" that holds the activation caption; the caption reads its
 * localized text through the parent field.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActivationPanelBuilder extends PanelBuilder
{
	MusicPanelBuilder parent;

	ActivationPanelBuilder( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.style("helixbar");
		this.text(new ActivationTextBuilder(this));
	}
}

/*
 * Text in the helixtext style that shows the localized ropeObjectDetails string, reached through
 * the bar's parent field, then its window and popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class RopeDetailsText3 extends TextBuilder
{

	private HelixBarPanel3 owner;

	RopeDetailsText3(HelixBarPanel3 owner)
	{
		super();
		this.owner = owner;

		style("helixtext");
		text(owner.parent.window.popup.localizer.getText("ropeObjectDetails"));

	}

}

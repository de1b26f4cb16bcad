/*
 * A centred empty gap 6 px high times the resolution scale (for example "12.0px" at scale 2.0),
 * belonging to HoverColumnBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicRollSpacer extends PanelBuilder{

	private HoverColumnBuilder parentBuilder;

	CyclicRollSpacer(final HoverColumnBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutCenter();
		height((6.0F * MainApp.resolutionScale)+"px");
	}
}

/*
 * A centred empty gap 6 px high times the resolution scale (for example "9.0px" at scale 1.5),
 * belonging to HoverColumnBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchHeaderSpacer extends PanelBuilder{

	private HoverColumnBuilder parentBuilder;

	PitchHeaderSpacer(final HoverColumnBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutCenter();
		height((6.0F * MainApp.resolutionScale)+"px");
	}
}

/*
 * A centred empty gap 6 px high times the resolution scale, belonging to HoverColumnBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchRowSpacer extends PanelBuilder{

	private HoverColumnBuilder parentBuilder;

	PitchRowSpacer(final HoverColumnBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutCenter();
		height((6.0F * MainApp.resolutionScale)+"px");
	}
}

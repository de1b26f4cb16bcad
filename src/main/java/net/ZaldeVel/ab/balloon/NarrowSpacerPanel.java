/*
 * A horizontal gap 8 px wide times the resolution scale, placed between buttons of an
 * AutorotationButtonsBuilder; no height is set here.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NarrowSpacerPanel extends PanelBuilder {

	private AutorotationButtonsBuilder parentBuilder;

	NarrowSpacerPanel( final AutorotationButtonsBuilder parentBuilder) {
		this.parentBuilder = parentBuilder;
		width((8.0F * MainApp.resolutionScale)+"px");
	}
}

/*
 * Empty spacer, 6 pixels times resolutionScale tall, placed in ReplayWindowPanelBuilder between
 * the acceleration row and the grey slow motion bar.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line above the slow motion bar
 * 
 */
final class ReplayBottomGapBuilder extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	ReplayBottomGapBuilder(final ReplayWindowPanelBuilder replayWindowPanelBuilder) {
		super();
		parent = replayWindowPanelBuilder;
		childLayoutCenter();
		height("" + (6 * resolutionScale) + "px");
	}
}

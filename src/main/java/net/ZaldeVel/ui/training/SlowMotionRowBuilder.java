/*
 * Horizontal row, 22 pixels times resolutionScale tall, holding the slow motion slider panel on
 * the left and the panel for its value on the right. Both are built with this row as their parent.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row containing slow motion slider
 */
final class SlowMotionRowBuilder extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	SlowMotionRowBuilder(final ReplayWindowPanelBuilder replayWindowPanelBuilder) {
		super();
		parent = replayWindowPanelBuilder;
		childLayoutHorizontal();
		height("" + (22 * resolutionScale) + "px");
		// left panel
		panel(new SliderSlowPanel(this));
		// value panel
		panel(new SliderSlowValuePanel(this));
	}
}

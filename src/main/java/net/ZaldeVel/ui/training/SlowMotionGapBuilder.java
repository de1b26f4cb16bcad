package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line between the second grey bar and slow motion slider
 * 
 */
final class SlowMotionGapBuilder extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	SlowMotionGapBuilder(final ReplayWindowPanelBuilder replayWindowPanelBuilder) {
		super();
		parent = replayWindowPanelBuilder;
		childLayoutCenter();
		// 6 px scaled spacing between the bar and the slider.
		height("" + (6 * resolutionScale) + "px");
	}
}

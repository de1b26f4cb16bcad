package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The second grey bar carrying the slow motion caption
 */
final class SlowMotionBarBuilder extends PanelBuilder {

	ReplayWindowPanelBuilder parent;

	SlowMotionBarBuilder(final ReplayWindowPanelBuilder replayWindowPanelBuilder) {
		super();
		parent = replayWindowPanelBuilder;
		// Uses the same bar style as the details bar at the top of the window.
		style("helixbar");
		text(new SlowMotionTextBuilder(this));
	}
}

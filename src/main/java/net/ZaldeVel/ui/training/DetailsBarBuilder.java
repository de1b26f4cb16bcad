package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The grey bar carrying the details caption
 */
final class DetailsBarBuilder extends PanelBuilder {

	TrainingLayoutBuilder parent;

	DetailsBarBuilder(final TrainingLayoutBuilder layoutBuilder) {
		// The caption builder below reads this parent field, so it must be set before the text is
		// added.
		parent = layoutBuilder;
		style("helixbar");
		text(new DetailsTextBuilder(this));
	}
}

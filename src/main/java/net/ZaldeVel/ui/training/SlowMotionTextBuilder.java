package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The localized slow motion factor caption written on the second grey bar
 */
final class SlowMotionTextBuilder extends TextBuilder {

	private SlowMotionBarBuilder parent;

	SlowMotionTextBuilder(final SlowMotionBarBuilder scriptBarBuilder) {
		super();
		parent = scriptBarBuilder;
		style("helixtext");
		// Localized once, at build time.
		text(scriptBarBuilder.parent.parent.owner.settings.localize("slowMotionFactor"));
	}
}

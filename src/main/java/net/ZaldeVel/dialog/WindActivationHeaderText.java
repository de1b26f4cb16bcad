/*
 * Header text in the helixtext style, fetched under windActivation through the header panel and
 * column owners to the screen's localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class WindActivationHeaderText extends TextBuilder {
	private WindActivationHeaderPanel owner;

	WindActivationHeaderText(WindActivationHeaderPanel owner) {
		this.owner = owner;
		
		style("helixtext");
		text(owner.owner.windowBuilder.owner.localizer.getText("windActivation"));
	}

}

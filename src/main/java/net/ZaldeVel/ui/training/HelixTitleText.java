/*
 * Builds the title text styled helixtext, looked up by key promenadeDetails through the owners:
 * bar, settings column and outer panel, then ContentRowPanel's parent.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixTitleText extends TextBuilder {
	private HelixTitleBarPanel owner;
	
	HelixTitleText(HelixTitleBarPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.style("helixtext");
		this.text(owner.owner.owner.owner.parent.windowBuilder.promenade.texts.getText("promenadeDetails"));
	}
}

/*
 * Builds a right-aligned vertical panel, 15% of the row wide, holding the text element
 * sliderActivationValue0, which the popup rewrites by id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActivationValuePanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	ActivationValuePanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("15%");
		childLayoutVertical();
		alignRight();

		text(new ActivationValueTextBuilder(this, "sliderActivationValue0"));
	}
}

/*
 * Stacks the dot window's rows top to bottom in call order: header bar, a 6-pixel spacer, the
 * index-0 control row, a 12-pixel spacer, the function row, and further rows. Pixel sizes are
 * scaled, and descendants read the package-visible parent to reach the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DotPanelBuilder extends PanelBuilder {

	final DotWindowBuilder parent;

	DotPanelBuilder(DotWindowBuilder parent) {
		super();
		this.parent = parent;
		childLayoutVertical();
		panel(new DotHelixBarPanelBuilder(this));
		panel(new DotSpacerPanelBuilder(this));
		panel(new DotControlRowPanelBuilder(this));
		panel(new LowerSpacerPanelBuilder2(this));
		panel(new DotFunctionRowPanelBuilder(this));
		panel(new CheckRowSpacerPanelBuilder(this));
		panel(new CheckRowPanelBuilder(this));
		panel(new FooterSpacerPanelBuilder2(this));
		panel(new FooterButtonRowBuilder(this));
	}
}

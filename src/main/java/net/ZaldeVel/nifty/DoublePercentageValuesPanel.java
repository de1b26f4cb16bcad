/*
 * Lays out one horizontal values row in this order: the left value text, a thin spacer, the bar,
 * then a right spacer.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DoublePercentageValuesPanel extends PanelBuilder {

  private DoublePercentagePanel parent;

  DoublePercentageValuesPanel(DoublePercentagePanel newparent){
	  super();
	  parent = newparent;
    childLayoutHorizontal();
    text(new LeftValueTextBuilder(this, "#leftValue"));
    panel(new ValueSpacerPanel(this));
    // The bar is the only child here with a flexible width, so it absorbs whatever the fixed-width
    // children leave.
    panel(new ValueBarPanel(this));
    panel(new RightValueSpacerPanel(this));
  }
  
}

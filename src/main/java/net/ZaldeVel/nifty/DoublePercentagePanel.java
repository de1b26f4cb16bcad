/*
 * Stacks the header strip above the values row. The vertical layout places children in the order
 * they are added, so swapping these two calls swaps them on screen.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DoublePercentagePanel extends PanelBuilder {

  private DoublePercentageControlBuilder parent;

  DoublePercentagePanel(DoublePercentageControlBuilder newparent){
	  super();
	  parent = newparent;
    childLayoutVertical();
    panel(new DoublePercentageHeaderPanel(this));
    panel(new DoublePercentageValuesPanel(this));
  }
  
}

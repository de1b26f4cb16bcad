/*
 * Builds the title strip of the double-percentage control: a full-width, mid-colored,
 * non-focusable vertical panel that holds the #name title text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DoublePercentageHeaderPanel extends PanelBuilder {

  private DoublePercentagePanel parent;

  DoublePercentageHeaderPanel(DoublePercentagePanel newparent){
	  super();
	  parent = newparent;
    focusable(false);
    childLayoutVertical();
    backgroundColor(NiftyTheme.midColor);
    width("100%");
    // These 10px paddings stay fixed at every resolution, unlike the scaled padding of the title
    // itself.
    paddingLeft("10px");
    paddingRight("10px");
    text(new DoublePercentageTitleTextBuilder(this, "#name"));
  }
  
}

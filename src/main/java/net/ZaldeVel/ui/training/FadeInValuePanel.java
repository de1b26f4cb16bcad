/*
 * Holds the fade-in readout text in a right-aligned vertical cell that takes 30 percent of its
 * row's width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FadeInValuePanel
  extends PanelBuilder
{
  private DynamicFadeRowPanel parent;
  
  FadeInValuePanel(DynamicFadeRowPanel parent)
  {
    this.parent = parent;
    
    width("30%");
    childLayoutVertical();
    alignRight();
    

    text(new FadeInValueText(this, "sliderDynamicTimeConstantFadeInValue"));
  }
}

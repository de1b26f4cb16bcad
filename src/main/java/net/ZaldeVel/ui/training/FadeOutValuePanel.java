/*
 * Holds the fade-out readout in a right-aligned vertical cell that takes 30 percent of its row's
 * width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FadeOutValuePanel
  extends PanelBuilder
{
  private FadeOutRow parent;
  
  FadeOutValuePanel(FadeOutRow parent)
  {
    this.parent = parent;
    
    width("30%");
    childLayoutVertical();
    alignRight();
    

    text(new FadeOutValueText(this, "sliderDynamicTimeConstantFadeOutValue"));
  }
}

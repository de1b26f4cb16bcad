/*
 * Holds the size readout in a right-aligned vertical cell that takes 30 percent of its row's
 * width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SizeValuePanel
  extends PanelBuilder
{
  private SizeRow parent;
  
  SizeValuePanel(SizeRow parent)
  {
    this.parent = parent;
    
    width("30%");
    childLayoutVertical();
    alignRight();
    

    text(new SizeValueText2(this, "sliderDynamicSizeValue"));
  }
}
